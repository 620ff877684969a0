/*
 * Turns menu touches and clicks into button state. The constructor builds a fixed list of named
 * Buttons with areas in game units. Each press or release is scaled from screen pixels to game
 * units and passed to every button. Screens then fetch buttons by name, draw them all, ask which
 * selector grid cell is touched, or clear everything with restart. Key, drag, move and scroll
 * events are ignored, and every handler returns false.
 */
package es.quaterel.egghatchsimulator.input;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import es.quaterel.egghatchsimulator.ui.Button;
import es.quaterel.egghatchsimulator.util.C;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MenuInputHandler implements InputProcessor {

	//el mouse de desktop es igual que la pantalla tctil de mviles y tablets.
	
	private List<Button> lBotones=new ArrayList<Button>();
	/**
	 * True from a press until the next release or restart.
	 */
	private boolean touchDown=false;
		
	public MenuInputHandler(){

		//BOTONES BASE
		lBotones.add(new Button("egg2_ui", C.egg2_ui_area[0],C.egg2_ui_area[1],C.egg2_ui_area[2],C.egg2_ui_area[3], null, null));		
		lBotones.add(new Button("egg5_ui", C.egg5_ui_area[0],C.egg5_ui_area[1],C.egg5_ui_area[2],C.egg5_ui_area[3], null, null));		
		lBotones.add(new Button("egg10_ui", C.egg10_ui_area[0],C.egg10_ui_area[1],C.egg10_ui_area[2],C.egg10_ui_area[3], null, null));
		
		//laminitas y antenicas
		lBotones.add(new Button("miniSelector", 0f, 20f, 39f, 35f, null, null));
		
		//info page
		lBotones.add(new Button("info", 120f, 10f, 9f, 9f, null, null));
		
		//egg
		lBotones.add(new Button("egg", 45f, 145f, 45f, 55f, null, null));
		
		//ui select egg
		lBotones.add(new Button("ui_select_OK", 53f, 220f, 30f, 15f, null, null));
		lBotones.add(new Button("ui_select_dcha", 103f, 219f, 10f, 17f, null, null));
		lBotones.add(new Button("ui_select_izda", 23f, 219f, 10f, 17f, null, null));
		// Builds a grid of 8 rows by 5 columns, giving 40 buttons of 18 by 18 named
		// uiselectorboton_<column>_<row>. Columns start at x=6 and step 26, and rows start at y=39
		// and step 21. For column 2, row 3 the button sits at x=-25+52+31=58, y=63+10+29=102.
		float x=-25f;  //los calculos son en base a 135x255px!!
		float y=10f;
		int f=0;
		int c=0;
		for(f=0;f<8;f++){
			for(c=0;c<5;c++){
				lBotones.add(new Button("uiselectorboton_"+c+"_"+f, 31f+x, (f*21)+y+29f, 18f, 18f, null, null));
				x+=25f+1f;
			}
			// Resets x so every row starts at the same left edge.
			x=-25f;
		}	

	}
	

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		touchDown=true;
		// Maps a pixel to game units by its fraction of the screen. For example, with a screen 270
		// wide and a game 135 wide, pixel 100 becomes 50.
		float touchX=((float) screenX/C.scrWidth)*C.gameWidth;	
		float touchY=((float) screenY/C.scrHeight)*C.gameHeight;

		// There is no early exit, so each button sees the touch, not just the first hit.
		for(Button boton:lBotones){
			boton.isTouchDown(touchX, touchY);
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		touchDown=false;
		float touchX=((float) screenX/C.scrWidth)*C.gameWidth;	
		float touchY=((float) screenY/C.scrHeight)*C.gameHeight;

		for(Button boton:lBotones){
			boton.isTouchUp(touchX, touchY);
		}
		return false;
	}
	
	
	public void draw(SpriteBatch batcher){
		for(Button b:lBotones){
			b.draw(batcher);
		}
	}
	
	public void restart(){
		touchDown=false;
		for(Button boton:lBotones){
			boton.restart();
		}
	}

	/**
	 * Devuelve el botón
	 */
	public Button getBoton(String name){		
		// The name match ignores case, the first matching button wins, and null means no button
		// has that name.
		for (Iterator<Button> iterator = lBotones.iterator(); iterator.hasNext();) {
			Button btn = iterator.next();
			if(btn.getName().equalsIgnoreCase(name)){
				return btn;
			}
		}
		return null;
	}
	
	
	/**
	 * Comprueba si se ha tocado un botón en la caja UOS
	 * @return null si no se ha tocado nada! array de 2 valores x e y, column y row de botón tocado
	 */
	public Integer[] isButtonTouched(){
		for(Button b:lBotones){
			if(b.getName().startsWith("uiselectorboton_")){
				if(b.isTouched()){
					// Splitting on "_" gives the prefix, the column and the row, so this returns
					// {column, row}. The list order decides which button wins if several are
					// touched.
					String[] nombre=b.getName().split("_");
					return new Integer[]{Integer.valueOf(nombre[1]), Integer.valueOf(nombre[2])};
				}
			}
		}
		return null;
	}




	public boolean isTouchDown(){
		return touchDown;
	}


	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}



	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}


}
