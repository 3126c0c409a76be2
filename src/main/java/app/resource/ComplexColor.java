/*
 * Builds a ComplexColor from an XML colour resource. The root tag is checked first, then the whole
 * document is handed to ColorStateListInflaterCompat. From inflate, shader is always null and
 * color is the state list's default colour.
 */
package app.resource;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Shader;

import androidx.core.content.res.ColorStateListInflaterCompat;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * A colour that is a shader, a colour state list or a plain colour.
 */
public final class ComplexColor {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public final int color;

    public ComplexColor(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    /**
     * Inflates the XML resource id: a <selector> gives a colour state list; any other root throws.
     */
    public static ComplexColor inflate(Resources resources, int id, Resources.Theme theme) throws XmlPullParserException, IOException {
        XmlResourceParser parser = resources.getXml(id);
        int type;
        // Skips the start of the document and anything before the root element; the body is empty
        // because the loop condition does the reading.
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        }
        // Reaching END_DOCUMENT first means the resource has no element at all.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        // Example: a root of gradient throws with the message "unsupported complex color tag
        // gradient", preceded by the parser's position description.
        if (!"selector".equals(parser.getName())) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + parser.getName());
        }
        parser.close();
        // The inflater reads from the document start, so it gets a fresh parser.
        ColorStateList colors = ColorStateListInflaterCompat.createFromXml(resources, resources.getXml(id), theme);
        return new ComplexColor(null, colors, colors.getDefaultColor());
    }
}
