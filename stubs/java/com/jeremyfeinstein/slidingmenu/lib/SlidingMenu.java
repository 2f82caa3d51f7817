// Stand-in for SlidingMenu (not served): a menu view behind a content view that slides aside to show it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;

    private final int touchSlop;
    private final int touchMargin;
    private View menu;
    private View content;
    private boolean menuShowing;
    private int behindOffset;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int touchModeBehind = TOUCHMODE_MARGIN;
    private int shadowWidth;
    private Drawable shadow;
    private float fadeDegree;
    private float downX;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        touchMargin = (int) (48 * getResources().getDisplayMetrics().density);
    }

    public void setMenu(View view) {
        if (menu != null) {
            removeView(menu);
        }
        menu = view;
        addView(view, 0);
        update();
    }

    public void setContent(View view) {
        if (content != null) {
            removeView(content);
        }
        content = view;
        addView(view);
        update();
    }

    public void showMenu() {
        menuShowing = true;
        update();
    }

    public void showContent() {
        menuShowing = false;
        update();
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void setBehindOffset(int pixels) {
        behindOffset = pixels;
        update();
    }

    public void setBehindOffsetRes(int resId) {
        setBehindOffset(getResources().getDimensionPixelSize(resId));
    }

    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public void setTouchModeBehind(int mode) {
        touchModeBehind = mode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadow = getContext().getDrawable(resId);
        invalidate();
    }

    /**
     * The degree is only stored and no fade is drawn, unlike the library, which darkens the menu
     * as it slides.
     */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    private void update() {
        if (menu != null) {
            ((LayoutParams) menu.getLayoutParams()).rightMargin = behindOffset;
            menu.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
            menu.requestLayout();
        }
        if (content != null) {
            // The content jumps straight to its end position, where the library drags it with the
            // finger and animates the rest.
            content.setTranslationX(menuShowing ? Math.max(0, getWidth() - behindOffset) : 0);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadow != null && content != null && content.getTranslationX() > 0) {
            int left = (int) content.getTranslationX();
            shadow.setBounds(left - shadowWidth, 0, left, getHeight());
            shadow.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return menuShowing && content != null && downX >= content.getTranslationX();
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float dx = ev.getX() - downX;
        return menuShowing ? -dx > touchSlop && touchModeBehind == TOUCHMODE_FULLSCREEN
                : dx > touchSlop && (touchModeAbove == TOUCHMODE_FULLSCREEN || downX <= touchMargin);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (menuShowing) {
                showContent();
            } else if (ev.getX() - downX > touchSlop) {
                showMenu();
            }
        }
        return true;
    }
}
