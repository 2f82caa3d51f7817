/*
 * One listener serves one view and one token. It follows a single gesture from ACTION_DOWN to
 * ACTION_UP or ACTION_CANCEL, keeping the start x, a swiping flag and a VelocityTracker between
 * events. Once movement passes the touch slop, the gesture becomes a swipe that moves and fades
 * the view. The closing event then decides between dismissing the view and sliding it back.
 */
package is.dorrezo.zidane.android.utils;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets a view be swiped sideways out of sight. A swipe past half the view's width, or a fling in
 * the same direction, dismisses it: the view slides out and fades, then onDismiss runs (and the
 * view is put back in place for later use). A shorter swipe slides it back. A swipe starts only
 * when canDismiss allows it.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {

    public interface DismissCallbacks {
        boolean canDismiss(Object token);

        void onDismiss(View view, Object token);
    }

    private final View view;
    private final Object token;
    private final DismissCallbacks callbacks;
    /**
     * The touch slop in pixels; horizontal movement must exceed it before the view follows the
     * finger.
     */
    private final int slop;
    private final int minFlingVelocity;
    private final long animationTime;

    /**
     * Set on ACTION_DOWN; every later delta in the gesture is measured from it.
     */
    private float downX;
    private boolean swiping;
    private VelocityTracker velocityTracker;

    public SwipeDismissTouchListener(View view, Object token, DismissCallbacks callbacks) {
        this.view = view;
        this.token = token;
        this.callbacks = callbacks;
        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
        slop = configuration.getScaledTouchSlop();
        // Sixteen times the system minimum, so only a fast fling dismisses the view without it
        // crossing half its width.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 16;
        animationTime = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Keeps the event in the coordinates of the view before it moved.
        event.offsetLocation(view.getTranslationX(), 0);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Returning false here leaves velocityTracker null, so the rest of this gesture is
            // ignored as well.
            if (!callbacks.canDismiss(token)) {
                return false;
            }
            downX = event.getRawX();
            velocityTracker = VelocityTracker.obtain();
            velocityTracker.addMovement(event);
            return true;
        }
        // No gesture was started on this view, for example because canDismiss refused it.
        if (velocityTracker == null) {
            return false;
        }
        // Every event after the down goes into the tracker, so the velocity on release reflects
        // the whole drag.
        velocityTracker.addMovement(event);
        float deltaX = event.getRawX() - downX;
        if (action == MotionEvent.ACTION_MOVE) {
            if (!swiping && Math.abs(deltaX) > slop) {
                swiping = true;
                if (view.getParent() != null) {
                    // Stops a parent such as a scrolling list from taking over the rest of the
                    // gesture once a swipe has started.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            if (swiping) {
                view.setTranslationX(deltaX);
                // Alpha falls twice as fast as the drag: with width 400, a 100 px drag gives 0.5
                // and 200 px or more gives 0. Math.max(1, ...) avoids dividing by zero before
                // layout.
                view.setAlpha(Math.max(0f, 1f - 2f * Math.abs(deltaX) / Math.max(1, view.getWidth())));
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A unit of 1000 gives pixels per second, the unit minFlingVelocity is in.
            velocityTracker.computeCurrentVelocity(1000);
            float velocityX = velocityTracker.getXVelocity();
            // A cancel never dismisses. Example with width 400: a 250 px drag dismisses by
            // distance. A 100 px drag needs a velocity of at least minFlingVelocity with the same
            // sign as the drag, so a fling back toward the start does not count.
            boolean dismiss = action == MotionEvent.ACTION_UP && swiping
                    && (Math.abs(deltaX) > view.getWidth() / 2f
                    || (Math.abs(velocityX) >= minFlingVelocity && Math.signum(velocityX) == Math.signum(deltaX)));
            if (dismiss) {
                // Slides the view a full width in the drag's direction while it fades out.
                view.animate()
                        .translationX(deltaX > 0 ? view.getWidth() : -view.getWidth())
                        .alpha(0f)
                        .setDuration(animationTime)
                        .withEndAction(() -> {
                            // Runs after the animation. The view is reset after onDismiss, so
                            // onDismiss sees it still off screen, and a reused view comes back
                            // visible.
                            callbacks.onDismiss(view, token);
                            view.setTranslationX(0f);
                            view.setAlpha(1f);
                        });
            } else if (swiping) {
                // A short swipe animates back to the resting position and full opacity.
                view.animate().translationX(0f).alpha(1f).setDuration(animationTime);
            }
            // Recycled on every closing event so the next ACTION_DOWN starts fresh; setting it to
            // null makes stray events return false.
            velocityTracker.recycle();
            velocityTracker = null;
            swiping = false;
            return true;
        }
        // Other actions, such as a second pointer, are not consumed.
        return false;
    }
}
