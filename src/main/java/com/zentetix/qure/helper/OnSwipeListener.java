package com.zentetix.qure.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Subclasses override onSwipe. onFling returns its result as "handled".
 */
public class OnSwipeListener extends GestureDetector.SimpleOnGestureListener {
    // Override to react to a swipe in the given direction
    public boolean onSwipe(Direction direction){
        return false;
    }

    public enum Direction{
        up,down,left,right;

        /**
         * The angle is in degrees, with 0 pointing right and values increasing counterclockwise.
         * Ranges are half-open, so 45 is up, 135 and 225 fall to left, 315 is right.
         */
        public static Direction get(double angle) {
            if(inRange(angle, 45, 135)){
                return Direction.up;
            }
            else if(inRange(angle, 0,45) || inRange(angle, 315, 360)){
                return Direction.right;
            }
            else if(inRange(angle, 225, 315)){
                return Direction.down;
            }
            else{
                return Direction.left;
            }

        }

        private static boolean inRange(double angle, float init, float end) {
            return (angle >= init) && (angle < end);
        }
    }

    //Use onFling values to get direction
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The starting event can be null for some flings, and then no direction is computed.
        if (e1 == null || e2 == null)
            return false;
        return onSwipe(getDirection(e1.getX(),e1.getY(),e2.getX(),e2.getY()));
    }

    //Given two points in the plane p1=(x1, y1) and p2=(x2, y2), this method
    //returns the direction that an arrow pointing from p1 to p2 would have.
    public Direction getDirection(float x1, float y1, float x2, float y2){
        double angle = getAngle(x1, y1, x2, y2);
        return Direction.get(angle);
    }
    //Find the angle between two points in the plane (x1,y1) and (x2, y2)
    //The angle is measured with 0/360 being the X-axis to the right, angles
    //increase counter clockwise.
    public double getAngle(float x1, float y1, float x2, float y2) {

        // Using y1-y2 flips screen y so that upward is positive. The +PI and +180 cancel to a full
        // turn, so a straight upward drag gives 90 + 360 mod 360 = 90.
        double rad = Math.atan2(y1-y2,x2-x1) + Math.PI;
        return (rad*180/Math.PI + 180)%360;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
