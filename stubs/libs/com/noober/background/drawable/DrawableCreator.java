// Stand-in for BackgroundLibrary: builds a rounded GradientDrawable with fill, stroke and padding.
package com.noober.background.drawable;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    public static class Builder {
        private final Rect padding = new Rect();
        private float strokeWidth;
        private int strokeColor;
        private float cornersRadius;
        private int solidColor;

        public Builder setPadding(int left, int top, int right, int bottom) {
            padding.set(left, top, right, bottom);
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Drawable build() {
            final Rect drawablePadding = new Rect(padding);
            GradientDrawable drawable = new GradientDrawable() {
                @Override
                public boolean getPadding(Rect outPadding) {
                    outPadding.set(drawablePadding);
                    return true;
                }
            };
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(solidColor);
            drawable.setCornerRadius(cornersRadius);
            if (strokeWidth > 0) {
                drawable.setStroke((int) strokeWidth, strokeColor);
            }
            return drawable;
        }
    }
}
