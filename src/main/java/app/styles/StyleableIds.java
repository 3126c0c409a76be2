/*
 * Exposes one constant array of twelve integer attribute ids for other code.
 */
package app.styles;

public final class StyleableIds {
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130903510, 2130903511, 2130903512, 2130903513,
            2130903514, 2130903663, 2130903969, 2130904022, 2130904037};
}
