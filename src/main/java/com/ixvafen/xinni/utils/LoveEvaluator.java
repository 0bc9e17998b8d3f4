/*
 * Moves a point along a quadratic Bezier curve from the start point to the end point, bent toward
 * the control point fixed at construction.
 */
package com.ixvafen.xinni.utils;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class LoveEvaluator implements TypeEvaluator<Point>{
	//动画移动路径的控制点
	private Point	dirPoint;
	public LoveEvaluator(Point dirPoint) {
		this.dirPoint = dirPoint;
	}
	@Override
	public Point evaluate(float fraction, Point light, Point dark) {
		// At fraction 0.5 the weights are 0.25, 0.5 and 0.25; the sum is truncated toward zero to
		// int.
		int motionX = (int) (Math.pow(1 - fraction, 2)*light.x +2 * fraction * (1 - fraction)*dirPoint.x + Math.pow(fraction, 2)*dark.x);
		int motionY = (int) (Math.pow(1 - fraction, 2)*light.y +2 * fraction * (1 - fraction)*dirPoint.y + Math.pow(fraction, 2)*dark.y);
		return new Point(motionX, motionY);
	}
}
