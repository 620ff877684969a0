/*
 * Lets the tween engine animate a Sprite through one float per tween type: alpha, which keeps the
 * current RGB, rotation, or x position only.
 */
package es.quaterel.egghatchsimulator.tweenAccesor;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccesor implements TweenAccessor<Sprite> {

	public static final int ALPHA		= 0;
	public static final int ROTATION	= 1;
	public static final int MOVEMENT	= 2;

	@Override
	public int getValues(Sprite target, int tweenTypes, float[] returnValues) {
		switch(tweenTypes){
		case ALPHA:
			returnValues[0] = target.getColor().a;
			break;
		case ROTATION:
			returnValues[0] = target.getRotation();
			break;
		case MOVEMENT:
			returnValues[0] = target.getX();
			break;
		default:
			assert(false);
			return -1;
		}
		// Returns 1, the count of floats written; an unknown type returns -1 instead.
		return 1;
	}

	@Override
	public void setValues(Sprite target, int tweenTypes, float[] newValues) {
		switch(tweenTypes){
		case ALPHA:
			target.setColor(target.getColor().r, target.getColor().g, target.getColor().b, newValues[0]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		case MOVEMENT:
			target.setX(newValues[0]);
			break;
		default:
			assert(false);
			break;
		}
	}

}
