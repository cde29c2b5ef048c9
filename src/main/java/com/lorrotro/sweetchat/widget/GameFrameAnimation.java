/*
 * Holds two empty listener interfaces and no other members.
 */
package com.lorrotro.sweetchat.widget;

public class GameFrameAnimation {

    public interface GameFrameListener{
    }

    public interface AnimationListener{
    }



}
