/*
 * Builds a movable sticker view from an inflated layout. It shows a supplied bitmap when type is
 * "text" and a drawable resource otherwise, with handle images for resizing, rotating, flipping
 * and deleting. Touching the body hides other controls through ActTxtskr, shows this sticker's
 * handles, reports its content id to the listener cast to ActTxtskr, and drags the sticker by
 * changing its layout margins. The body drag and the resize and rotate handles share the
 * dragOffset and pivot fields, so each gesture's ACTION_DOWN must run before its ACTION_MOVE to
 * reseed them. A listener that is not an ActTxtskr makes every touch throw ClassCastException.
 */
package sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.FensaVo.Uniform.PhotoEditor.R;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActTxtskr;

public class StickerView extends RelativeLayout {

    /**
     * Zero, assigned in the static block; it resets the drag offsets and pivot before any gesture.
     */
    public final static int NO_OFFSET;
    public ImageView contentView;
    public StickerListener listener;
    public RelativeLayout content;
    public RelativeLayout parentLayout;
    public RelativeLayout.LayoutParams layoutParams;
    /**
     * Handle images found in the inflated layout; all five are shown on each body touch, and flip,
     * rotate, resize and delete get listeners below.
     */
    public ImageView flipHandle, rotateHandle, resizeHandle,
            topHandle, deleteHandle;
    /**
     * Shared scratch state: the body drag stores finger minus margin, the resize handle stores the
     * down point, and the rotate handle stores the down vector from the pivot.
     */
    public int dragOffsetX, dragOffsetY,
            pivotX, pivotY;
    /**
     * Size and margins captured on resize ACTION_DOWN, so each move is measured from the start of
     * the gesture rather than added up step by step.
     */
    public int baseWidth, baseHeight,
            startLeftMargin, startTopMargin;
    public float startRotation;
    public Bitmap bitmap;
    public String type, tag;
    public Context context;

    public ImageView getImageView() {
        return contentView;
    }

    @SuppressLint("ClickableViewAccessibility")
    public StickerView(Context context, int stickerResId, StickerListener stickerListener, Bitmap bitmap, String type, String tag) {
        super(context);
        this.tag = tag;
        this.listener = stickerListener;
        this.bitmap = bitmap;
        this.type = type;
        this.context = context;
        content = this;
        dragOffsetX = StickerView.NO_OFFSET;
        dragOffsetY = StickerView.NO_OFFSET;
        pivotX = StickerView.NO_OFFSET;
        pivotY = StickerView.NO_OFFSET;
        ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dgviewsticerk_act, this, true);
        flipHandle = findViewById(R.id.imgcropstike);
        rotateHandle = findViewById(R.id.imgcropstikc);
        resizeHandle = findViewById(R.id.imgcropstikd);
        topHandle = findViewById(R.id.imgcropstika);
        deleteHandle = findViewById(R.id.imgcropstikf);
        // Starts at 312 by 312 pixels with zero margins; the gestures below change the params in
        // place.
        layoutParams = new RelativeLayout.LayoutParams(312, 312);
        content.setLayoutParams(layoutParams);
        contentView = findViewById(R.id.imgcropstikb);
        if (this.type.equalsIgnoreCase("text")) {
            contentView.setImageBitmap(this.bitmap);
        } else {
            contentView.setImageResource(stickerResId);
        }
        // Bumps a shared static counter so each sticker's content image gets a new view id, e.g. 5
        // then 6; the flip handle and the listener use this id to find or name the sticker.
        int i = StickerIdCounter.count + 1;
        StickerIdCounter.count = i;
        contentView.setId(i);
        setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            GestureDetector gestureDetector = new GestureDetector(
                    context,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            return false;
                        }
                    });

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Runs on every touch event, moves included, so the handles are shown again and
                // the listener is told of this sticker each time.
                ActTxtskr.hideStickerControls();
                flipHandle.setVisibility(VISIBLE);
                rotateHandle.setVisibility(VISIBLE);
                resizeHandle.setVisibility(VISIBLE);
                topHandle.setVisibility(VISIBLE);
                deleteHandle.setVisibility(VISIBLE);
                // Text stickers pass false and image stickers pass true as the second argument.
                if (type.equalsIgnoreCase("text")) {
                    StickerListener stickerListener = listener;
                    int id = contentView.getId();
                    ((ActTxtskr) stickerListener).setActiveTool(id,
                            false, tag);
                } else {
                    StickerListener stickerListener = listener;
                    int id = contentView.getId();
                    ((ActTxtskr) stickerListener).setActiveTool(id,
                            true, tag);
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        content.invalidate();
                        gestureDetector.onTouchEvent(event);
                        content.bringToFront();
                        content.performClick();
                        // Remembers the finger's offset from the top-left corner so the sticker
                        // does not jump under the finger; e.g. raw x 500 with leftMargin 300 gives
                        // 200.
                        dragOffsetX = (int) (event.getRawX() - layoutParams.leftMargin);
                        dragOffsetY = (int) (event.getRawY() - layoutParams.topMargin);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int x_cord = (int) event.getRawX();
                        int y_cord = (int) event.getRawY();
                        parentLayout = (RelativeLayout) getParent();
                        // Moves horizontally only while at least a third of the sticker stays
                        // inside the parent; for width 312 the new left margin must lie above -208
                        // and below the parent width minus 104.
                        if (x_cord - dragOffsetX > -(content.getWidth() * 2 / 3) && x_cord - dragOffsetX < parentLayout.getWidth() - content.getWidth() / 3) {
                            layoutParams.leftMargin = x_cord - dragOffsetX;
                        }
                        if (y_cord - dragOffsetY > -(content.getHeight() * 2 / 3) && y_cord
                                - dragOffsetY < parentLayout.getHeight()
                                - content.getHeight() / 3) {
                            layoutParams.topMargin = y_cord - dragOffsetY;
                        }
                        // Large negative right and bottom margins keep those margins from limiting
                        // the sticker's size as it nears the right or bottom edge.
                        layoutParams.rightMargin = -9999999;
                        layoutParams.bottomMargin = -9999999;
                        content.setLayoutParams(layoutParams);
                        break;
                }
                // Consuming ACTION_DOWN is what lets the later ACTION_MOVE events reach this
                // listener.
                return true;
            }
        });
        resizeHandle.setOnTouchListener(new OnTouchListener() {
            @SuppressLint({"NewApi", "ClickableViewAccessibility"})
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int rawX = (int) motionEvent.getRawX();
                int rawY = (int) motionEvent.getRawY();
                layoutParams = (RelativeLayout.LayoutParams) content
                        .getLayoutParams();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        content.invalidate();
                        dragOffsetX = rawX;
                        dragOffsetY = rawY;
                        baseWidth = content.getWidth();
                        baseHeight = content.getHeight();
                        int[] location = new int[2];
                        content.getLocationOnScreen(location);
                        startLeftMargin = layoutParams.leftMargin;
                        startTopMargin = layoutParams.topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Direction of the drag from the down point, moved into the range 0 to 360
                        // degrees.
                        float newAngle = (float) Math.toDegrees(Math.atan2(rawY - dragOffsetY, rawX - dragOffsetX));
                        if (newAngle < 0.0f) {
                            newAngle += 360.0f;
                        }
                        int distanceX = rawX - dragOffsetX;
                        int distanceY = rawY - dragOffsetY;
                        int distanceYSquared = distanceY * distanceY;
                        // Drag length; e.g. a drag of 30 by 40 pixels gives 50.
                        double distanceNew = Math.sqrt(distanceX * distanceX + distanceYSquared);
                        // project the drag onto the sticker's rotated axes
                        int cos = (int) (Math.cos(Math.toRadians(newAngle - content.getRotation())) * distanceNew);
                        int sin = (int) (Math.sin(Math.toRadians(newAngle - content.getRotation())) * distanceNew);
                        // Each pixel of projected drag adds two to the size, and the margin moves
                        // back by one, keeping the centre fixed; e.g. base width 312 and cos 30
                        // give width 372 and leftMargin startLeftMargin minus 30.
                        int newWidth = cos * 2 + baseWidth;
                        int newHeight = sin * 2 + baseHeight;
                        // Each axis is changed only when its new size is above 150 pixels, so this
                        // handle never sets a width or height of 150 or less.
                        if (newWidth > 150) {
                            layoutParams.width = newWidth;
                            layoutParams.leftMargin = startLeftMargin - cos;
                        }
                        if (newHeight > 150) {
                            layoutParams.height = newHeight;
                            layoutParams.topMargin = startTopMargin - sin;
                        }
                        content.setLayoutParams(layoutParams);
                        // Fires a long click on the sticker after each resize step, which reaches
                        // any long-click listener set on it.
                        content.performLongClick();
                        break;
                }
                return true;
            }
        });
        rotateHandle.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                layoutParams = (RelativeLayout.LayoutParams) content
                        .getLayoutParams();
                parentLayout = (RelativeLayout) getParent();
                int[] parentLocation = new int[2];
                parentLayout.getLocationOnScreen(parentLocation);
                // Touch point in the parent's coordinates, which puts it in the same space as the
                // margin-based pivot.
                int x = (int) motionEvent.getRawX() - parentLocation[0];
                int y = (int) motionEvent.getRawY() - parentLocation[1];
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        content.invalidate();
                        startRotation = content.getRotation();
                        // The pivot is the sticker's centre in parent coordinates. The Y offset is
                        // taken as pivot minus y so the angles follow the usual upward y axis.
                        pivotX = layoutParams.leftMargin + (getWidth() / 2);
                        pivotY = layoutParams.topMargin + (getHeight() / 2);
                        dragOffsetX = x - pivotX;
                        dragOffsetY = pivotY - y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Start angle minus current angle, truncated to whole degrees and wrapped
                        // into 0 to 359. For example, a start of 90 and a current angle of 60 add
                        // 30 degrees clockwise to the rotation saved at down.
                        int angle = (int) (Math.toDegrees(Math.atan2(dragOffsetY, dragOffsetX))
                                - Math.toDegrees(Math.atan2(pivotY - y, x - pivotX)));
                        if (angle < 0) {
                            angle += 360;
                        }
                        content.setRotation((startRotation + angle) % 360.0f);
                        break;
                }
                return true;
            }
        });
        flipHandle.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Finds the content image by its counter-assigned id and switches its Y rotation
                // between 0 and -180, which mirrors it.
                ImageView imageView = (ImageView) findViewById(contentView.getId());
                imageView.setRotationY(imageView.getRotationY() == -180.0f ? 0.0f : -180.0f);
                imageView.invalidate();
                requestLayout();
            }
        });
        deleteHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks the parent before removing this sticker from it.
                parentLayout = (RelativeLayout) getParent();
                parentLayout.performClick();
                parentLayout.removeView(content);
            }
        });
    }

    static {
        NO_OFFSET = 0;
    }

    public void setColor(int i) {
        // Stores the value only as the content image's tag, with no tint applied, and then fires a
        // long click on the sticker.
        contentView.setTag(i);
        content.performLongClick();
    }
}
