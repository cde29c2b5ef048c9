/*
 * Carries a single int, integral, fixed at construction and changeable through its setter.
 */
package com.lorrotro.sweetchat.event;

public class ChangeMineIntegralEvent {

    public int integral;

    public ChangeMineIntegralEvent(int integral) {
        this.integral = integral;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
