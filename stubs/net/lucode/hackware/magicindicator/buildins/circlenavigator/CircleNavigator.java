// Stand-in for MagicIndicator: only the circle navigator's click listener type is used by the project
// (its own MyCircleNavigator draws the circles), so that is all this holds.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

public class CircleNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
