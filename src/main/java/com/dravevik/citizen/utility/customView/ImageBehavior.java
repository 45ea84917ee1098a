/*
 * CoordinatorLayout behavior that moves and resizes an image according to a Toolbar's vertical
 * position. Each time the toolbar changes, it first records, once, the image's starting size and
 * center and the toolbar's position. It then maps the toolbar's y to a factor. At y 0 the image is
 * at the small width, centered near the toolbar's left content inset. When y reaches the recorded
 * toolbar center minus the status bar height, the image is back at full size and its starting
 * center.
 */
package com.dravevik.citizen.utility.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dravevik.citizen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageBehavior extends CoordinatorLayout.Behavior {


    private final Context context;
    private float imageWidth; //maximum image width from the application dimension
    private int imageHeight;
    private float horizontalMargin;
    private int smallImageWidth;
    private float anchorCenterY;
    private int anchorTop;
    private int anchorOffsetX;
    private int anchorCenterX;
    private int anchorHalfHeight;

    public ImageBehavior(Context context, AttributeSet attributeSet) {
        this.context = context;
        initDimensions();
        horizontalMargin= context.getResources().getDimension(R.dimen.activity_horizontal_margin);

    }
    private void loadImageWidth() {
        imageWidth=context.getResources().getDimension(R.dimen.image_width);
    }

    private void initDimensions() {

        loadImageWidth();
    }

    /**
     * Each value is captured only while it is still 0, so the first pass fixes the starting
     * geometry; a value that really is 0, such as a toolbar at y 0, is read again on later calls.
     */
    private void init(SimpleDraweeView child, View dependency) {
        if(anchorTop==0) {
            anchorTop = (int) (dependency.getY());
        }
        if(anchorHalfHeight==0){
            anchorHalfHeight=dependency.getHeight()/2;
        }

        if (imageHeight == 0) {
            imageHeight = child.getHeight();

        }

        if(smallImageWidth==0)
        {
            smallImageWidth = context.getResources().getDimensionPixelOffset(R.dimen.image_small_width);
        }

        if (anchorCenterX == 0) {
            anchorCenterX = (int) (child.getX() + (child.getWidth() / 2));
        }
        if(anchorOffsetX==0)
        {
            // Collapsed center x: half the small width plus the action bar content inset.
            anchorOffsetX = smallImageWidth / 2 + context.getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_content_inset_material);
        }

        if(anchorCenterY==0f) {
            anchorCenterY=dependency.getY()+dependency.getHeight() / 2;
        }


    }


    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status bar height by name and returns 0 if the resource is not
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Toolbar;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        if(child instanceof SimpleDraweeView) {
            init((SimpleDraweeView) child,dependency);
        }
        // percentage is the toolbar's y over maxY. With imageHeight 200, small width 80, maxY 300
        // and y 150, percentage is 0.5, heightDistance 60 and the side is 140. At 1 the child is
        // centered on (anchorCenterX, anchorTop); at 0 it is centered on (anchorOffsetX,
        // anchorHalfHeight).
        int maxY = (int) (anchorCenterY - getStatusBarHeight());

        float currentY = dependency.getY();
        final float percentage = currentY / maxY;
        final float distance = (anchorTop - anchorHalfHeight) * (1-percentage) + child.getHeight() / 2;
        final float dx =  (anchorCenterX - anchorOffsetX)*(1-percentage)+(child.getWidth()/2);
        final float heightDistance = (imageHeight - smallImageWidth)* (1-percentage);

        child.setY( anchorTop - distance);

        child.setX(anchorCenterX-dx);

        final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();


        lp.width = (int) (imageHeight - heightDistance);
        lp.height = (int) (imageHeight - heightDistance);
        child.setLayoutParams(lp);
        return true;
    }

}
