package es.quaterel.egghatchsimulator.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * Botón rectangular en el espacio de 135x255. Queda tocado cuando un toque baja y sube dentro de
 * su área, hasta restart() o el siguiente toque.
 */
public class Button {

	private String name;
	private Rectangle bounds;
	private TextureRegion buttonUp;
	private TextureRegion buttonDown;

	private boolean isPressed = false;
	private boolean isTouched = false;

	public Button(String _name, float _x, float _y, float _width, float _height, TextureRegion _buttonUp, TextureRegion _buttonDown) {
		name = _name;
		bounds = new Rectangle(_x, _y, _width, _height);
		buttonUp = _buttonUp;
		buttonDown = _buttonDown;
	}

	public boolean isTouchDown(float screenX, float screenY) {
		// Un toque nuevo olvida el anterior
		isTouched = false;
		isPressed = bounds.contains(screenX, screenY);
		return isPressed;
	}

	public boolean isTouchUp(float screenX, float screenY) {
		isTouched = isPressed && bounds.contains(screenX, screenY);
		isPressed = false;
		return isTouched;
	}

	public boolean isTouched() {
		return isTouched;
	}

	public void restart() {
		isPressed = false;
		isTouched = false;
	}

	public void draw(SpriteBatch batcher) {
		TextureRegion region = (isPressed && buttonDown != null) ? buttonDown : buttonUp;
		if (region != null) {
			batcher.draw(region, bounds.x, bounds.y, bounds.width, bounds.height);
		}
	}

	public String getName() {
		return name;
	}
}
