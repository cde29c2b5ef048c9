/*
 * Touch listener that drags one card view and rotates it in proportion to its horizontal shift. On
 * release, a card whose center has passed the quarter or three-quarter line of the parent width
 * flies off that side. A card moved less than 4 px in both axes is reported as a tap, and any
 * other card springs back to its start. Progress reaches FlingListener.onScroll during the drag,
 * on a fling, and while the spring-back value decays. Position and size are captured in the
 * constructor, so the frame must already be laid out inside a ViewGroup parent. inAnimation blocks
 * the programmatic swipe and fling calls while an exit animation runs.
 */
package com.lorrotro.sweetchat.drift_bottle.lorentzos.flingswipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class FlingCardListener implements View.OnTouchListener {

    /**
     * Start position, captured once. It is the spring-back target and the reference point for drag
     * distance and rotation.
     */
    public final float objectX;

    public final float objectY;

    public final int objectH;

    public final int objectW;

    /**
     * Basis for both exit thresholds and for the rotation scale.
     */
    public final int parentWidth;

    public final FlingListener mFlingListener;

    public final Object dataObject;

    /**
     * Added to aPosX to get the card's horizontal center, which is what the thresholds test.
     */
    public final float halfWidth;

    public float BASE_ROTATION_DEGREES;

    /**
     * Card position tracked through the drag. It advances on each move even while touch is
     * disabled.
     */
    public float aPosX;

    public float aPosY;

    public float aDownTouchX;

    public float aDownTouchY;

    // The active pointer is the one currently moving our object.
    public int mActivePointerId = MotionEvent.INVALID_POINTER_ID;

    public View frame = null;

    /**
     * Set when an exit animation starts and cleared in its end callback.
     */
    public boolean inAnimation = false;

    /**
     * Read only on release when touch is disabled, to decide whether the gesture was a tap.
     */
    public float aTouchX;

    /**
     * Used for the spring-back and the programmatic swipes. The scroll-back runnable reposts every
     * 300 / 20 = 15 ms.
     */
    public int ANIMATION_DURATION = 300;

    /**
     * Reads geometry at construction, so a frame that is not yet laid out gives zeros. The parent
     * is cast to ViewGroup and must be one.
     */
    public FlingCardListener(View frame, Object itemAtPosition, float rotation_degrees, FlingListener flingListener) {
        super();
        this.frame = frame;
        this.objectX = frame.getX();
        this.objectY = frame.getY();
        this.objectH = frame.getHeight();
        this.halfWidth = (objectW = frame.getWidth()) / 2f;
        this.dataObject = itemAtPosition;
        this.parentWidth = ((ViewGroup) frame.getParent()).getWidth();
        this.BASE_ROTATION_DEGREES = rotation_degrees;
        this.mFlingListener = flingListener;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Exceptions are printed and swallowed. Returning true claims every event, so later events
        // of the gesture keep arriving here.
        try {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    isTouching = true;
                    // Clears the listener before cancelling, so grabbing a card mid-exit does not
                    // fire its exit callbacks.
                    frame.animate().setListener(null);
                    frame.animate().cancel();
                    inAnimation = false;

                    dragging = true;

                    // Сохраняйте указатель во время действия.
                    mActivePointerId = event.getPointerId(0);

                    final float x = event.getX(mActivePointerId);
                    final float y = event.getY(mActivePointerId);

                    // Запомнить, где палец коснулся начала перетаскивания
                    aDownTouchX = x;
                    aDownTouchY = y;

                    aPosX = frame.getX();
                    aPosY = frame.getY();

                    // Grabbing above half the card height gives direction 0, and below gives 1,
                    // which flips the rotation sign. objectH / 2 is integer division: a height of
                    // 501 splits at 250.
                    if (y < objectH / 2) {
                        swipeDirection = 0;
                    } else {
                        swipeDirection = 1;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isTouching = false;
                    int pointerCount = event.getPointerCount();
                    // Clamps the index to the last pointer, so the read stays within the pointers
                    // the event holds.
                    aTouchX = event.getX(Math.min(mActivePointerId, pointerCount - 1));
                    mActivePointerId = MotionEvent.INVALID_POINTER_ID;

                    handleTouchUp(event);
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // Gets the index of the pointer that went up from the action bits. If it was
                    // the active one, the other of the first two pointers takes over.
                    int pointerId = event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK;
                    pointerId = pointerId >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointer = event.getPointerId(pointerId);
                    if (pointer == mActivePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        final int newPointerIndex = pointerId == 0 ? 1 : 0;
                        mActivePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:

                    // Найти индекс активного указателя и извлечь его текущую позицию.
                    int pointerIndexMove = event.findPointerIndex(mActivePointerId);
                    final float xMove = event.getX(pointerIndexMove);
                    final float yMove = event.getY(pointerIndexMove);

                    // The offset from the down point is added to the running position on every
                    // move, not set once.
                    final float dx = xMove - aDownTouchX;
                    final float dy = yMove - aDownTouchY;

                    // перемещаем кадр
                    aPosX += dx;
                    aPosY += dy;

                    // поверните кадр
                    float distObjectX = aPosX - objectX;
                    // With 15 base degrees, a parent width of 1000 and the card moved 250 to the
                    // right, rotation = 15 × 2 × 250 / 1000 = 7.5°. A card held in its lower half
                    // gets −7.5°.
                    float rotation = BASE_ROTATION_DEGREES * 2f * distObjectX / parentWidth;

                    if (swipeDirection == 1) {
                        rotation = -rotation;
                    }

                    // While disabled, the position is still accumulated, but the frame is not
                    // moved and no progress is reported.
                    if (touchEnabled) {
                        frame.setX(aPosX);
                        frame.setY(aPosY);
                        frame.setRotation(rotation);
                        mFlingListener.onScroll(getDragProgress(), getSwipeRatio());
                    }

                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Starts at the drag progress on spring-back and is lowered by the runnable below.
     */
    public float scrollVelocity;
    public boolean dragging = false;


    /**
     * Reports the current value, then lowers it by 0.1 every 15 ms until it reaches 0 or a new
     * drag sets dragging. A start of 0.6 takes about six steps to reach 0, and 0 is reported last.
     */
    public Runnable scrollBackRunnable = new Runnable() {
        @Override
        public void run() {
            mFlingListener.onScroll(scrollVelocity, 0);
            if (scrollVelocity > 0 && !dragging) {
                scrollVelocity -= 0.1f;
                if (scrollVelocity < 0)
                    scrollVelocity = 0;
                frame.postDelayed(this, ANIMATION_DURATION / 20);
            }
        }
    };

    public int swipeDirection;

    public boolean isTouching() {
        return isTouching;
    }

    /**
     * Sums the absolute x and y displacement and clamps it at 400 px. Moving 120 by 80 gives 200 /
     * 400 = 0.5, and any total of 400 or more gives 1.
     */
    public final float getDragProgress() {
        float moveX = aPosX - objectX;
        float moveY = aPosY - objectY;

        float distance = Math.abs(moveX) + Math.abs(moveY);
        float maxDistance = 400f;

        return Math.min(distance, maxDistance) / maxDistance;
    }

    // Возвращает значение от -1 до 1, представляющее, насколько прошел или не прошел мимо объекта
    public final float getSwipeRatio() {
        if (hasExitedLeft()) {
            return -1f;
        } else if (hasExitedRight()) {
            return 1f;
        } else {
            float objectPosX = aPosX + halfWidth;
            return ((objectPosX - getLeftThreshold()) / (getRightThreshold() - getLeftThreshold())) * 2f - 1f;
        }
    }

    /**
     * One quarter of the parent width. A center left of it counts as exited left.
     */
    public float getLeftThreshold() {
        return parentWidth / 4f;
    }

    /**
     * Three quarters of the parent width. A center right of it counts as exited right.
     */
    public float getRightThreshold() {
        return parentWidth * 3 / 4f;
    }

    public final boolean hasExitedRight() {
        float objectLocationX = aPosX + halfWidth;
        return objectLocationX > getRightThreshold();
    }

    public final boolean hasExitedLeft() {
        float objectLocationX = aPosX + halfWidth;
        return objectLocationX < getLeftThreshold();
    }

    public boolean isTouching;

    // Flings the card off screen, reports a tap, or returns the card to its place.
    public final boolean handleTouchUp(MotionEvent motionEvent) {
        if (touchEnabled) {
            if (hasExitedLeft()) {

                // Вылетела влево

                animateOffScreen(true, predictPosition(-objectW), 200);

                // Exit Y is extrapolated at x = −objectW from the line through the start and
                // current positions, so the card keeps its drag angle.
                mFlingListener.onScroll(1f, -1f);
            } else if (hasExitedRight()) {

                // Вылетела вправо

                animateOffScreen(false, predictPosition(parentWidth), 200);

                mFlingListener.onScroll(1f, 1f);
            } else {
                float absMoveXDistance = Math.abs(aPosX - objectX);
                float absMoveYDistance = Math.abs(aPosY - objectY);

                // Less than 4 px in both axes counts as a tap, and the card is not animated back.
                if (absMoveXDistance < 4 && absMoveYDistance < 4) {
                    mFlingListener.onTouchTap(motionEvent, frame, dataObject);
                } else {
                    //или вернуть объект в исходное положение
                    frame.animate()
                            .setDuration(ANIMATION_DURATION)
                            .setInterpolator(new OvershootInterpolator(1.5f))
                            .x(objectX)
                            .y(objectY)
                            .rotation(0)
                            .start();
                    // Seeds the decay from the current progress. dragging is cleared before the
                    // posted runnable can run on the UI thread, so its first pass keeps the loop
                    // going.
                    scrollVelocity = getDragProgress();
                    frame.postDelayed(scrollBackRunnable, 0);
                    dragging = false;
                }
                aDownTouchY = aDownTouchX = aPosX = aPosY = 0f;
            }
        } else {
            if (Math.abs(aTouchX - aDownTouchX) < 4)
                mFlingListener.onTouchTap(motionEvent, frame, dataObject);
        }
        return false;
    }

    /**
     * Fits slope and intercept to the points (objectX, objectY) and (aPosX, aPosY) and evaluates
     * the fit at the argument, which serves as an x coordinate, not a speed.
     */
    public final float predictPosition(int velocity) {
        float[] x = new float[]{this.objectX, this.aPosX};
        float[] y = new float[]{this.objectY, this.aPosY};

        LinearRegression regression = new LinearRegression(x, y);
        return (float) regression.slope() * velocity + (float) regression.intercept();
    }

    /**
     * Equals objectW / cos 45° − objectW, about 0.414 × objectW. For a 600 px card that is about
     * 248 px beyond the edge.
     */
    public final float getExitOffset() {
        return ((float) objectW) / rotationCos - objectW;
    }

    public float rotationCos = (float) Math.cos(Math.toRadians(45));

    // Uводит карту за экран: toLeft - влево, translationY - конечная позиция Y, duration - время анимации
    public void animateOffScreen(final boolean toLeft, float translationY, long duration) {
        inAnimation = true;
        float translationX = toLeft ? -objectW - getExitOffset() : parentWidth + getExitOffset();

        frame.animate()
                .setDuration(duration)
                .setInterpolator(new LinearInterpolator())
                .x(translationX)
                .y(translationY)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (toLeft) {
                            mFlingListener.onCardExited();
                            mFlingListener.onLeftCardExit(dataObject);
                        } else {
                            mFlingListener.onCardExited();
                            mFlingListener.onRightCardExit(dataObject);
                        }
                        inAnimation = false;
                    }
                }).start();
    }

    /**
     * Ignored during an exit animation. Otherwise flies left over ANIMATION_DURATION.
     */
    public void swipeLeft() {
        if (inAnimation) {
            return;
        }
        flingLeft(ANIMATION_DURATION);
    }

    public void swipeRight() {
        if (inAnimation) {
            return;
        }
        flingRight(ANIMATION_DURATION);
    }

    // Анимирует выход вправо
    public void flingRight(long duration) {
        if (inAnimation) {
            return;
        }

        animateOffScreen(false, objectY, duration);
    }

    // Animates the exit to the left.
    public void flingLeft(long duration) {
        if (inAnimation) {
            return;
        }

        animateOffScreen(true, objectY, duration);
    }

    public boolean touchEnabled = true;

    /**
     * Turning this off stops the frame from following the finger and changes how a release is
     * judged.
     */
    public void setScrollEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * onScroll gets (progress, swipe ratio) while dragging, (1, ±1) on a fling, and (decaying
     * value, 0) during spring-back.
     */
    public interface FlingListener {
        void onCardExited();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onScroll(float scrollProgressPercent, float xProgress);

        void onTouchTap(MotionEvent event, View cardView, Object dataObject);
    }
}
