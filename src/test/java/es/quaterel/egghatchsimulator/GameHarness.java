package es.quaterel.egghatchsimulator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;

import es.quaterel.egghatchsimulator.desktop.DesktopLauncher;
import es.quaterel.egghatchsimulator.renderer.MenuRenderer;
import es.quaterel.egghatchsimulator.screen.MenuScreen;
import es.quaterel.egghatchsimulator.world.MenuWorld;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Arranca el juego como DesktopLauncher, una vez por JVM (LWJGL no aguanta muchos arranques en el
 * mismo proceso), y le da toques en coordenadas de 135x255, que llegan al input processor en
 * píxeles de la ventana de 270x510.
 */
public class GameHarness {

	private static final StringBuffer salida = new StringBuffer();

	private static Thread thread;
	private static volatile Throwable failure;
	private static int inicioLog;

	public static void start() throws Exception {
		final PrintStream out = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				out.write(b);
				salida.append((char) b);
			}

			@Override
			public void write(byte[] b, int off, int len) {
				out.write(b, off, len);
				salida.append(new String(b, off, len));
			}
		}, true));
		thread = new Thread(() -> {
			try {
				DesktopLauncher.main(new String[0]);
			} catch (Throwable t) {
				failure = t;
			}
		}, "game");
		thread.setDaemon(true);
		thread.start();
		long limite = System.currentTimeMillis() + 20000;
		while (!log().contains("MenuScreen::Attached")) {
			checkAlive();
			if (System.currentTimeMillis() > limite) throw new AssertionError("The game did not start:\n" + log());
			Thread.sleep(20);
		}
	}

	/** Un menú nuevo, en el splash, como el que crea el arranque; el log empieza aquí. */
	public static void newMenu() throws Exception {
		onRender(() -> {
			inicioLog = salida.length();
			EggHatchSimulator.setPantalla(new MenuScreen());
			return null;
		});
	}

	/** Lo que el juego ha escrito en el log desde el arranque o el último newMenu(). */
	public static String log() {
		return salida.substring(inicioLog);
	}

	public static long count(String line) {
		return log().lines().filter(l -> l.equals("[EggHatchSimulator] " + line)).count();
	}

	/** Ejecuta la tarea en el hilo del juego, entre dos frames, y devuelve su resultado. */
	public static <T> T onRender(Callable<T> task) throws Exception {
		checkAlive();
		FutureTask<T> future = new FutureTask<T>(task);
		Gdx.app.postRunnable(future);
		try {
			return future.get(10, TimeUnit.SECONDS);
		} finally {
			checkAlive();
		}
	}

	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long limite = System.currentTimeMillis() + 10000;
		while (!onRender(condition)) {
			if (System.currentTimeMillis() > limite) throw new AssertionError("Condition not reached");
			Thread.sleep(20);
		}
	}

	private static void touchDown(float x, float y) throws Exception {
		onRender(() -> Gdx.input.getInputProcessor().touchDown(Math.round(x * 2), Math.round(y * 2), 0, Buttons.LEFT));
	}

	private static void touchUp(float x, float y) throws Exception {
		onRender(() -> Gdx.input.getInputProcessor().touchUp(Math.round(x * 2), Math.round(y * 2), 0, Buttons.LEFT));
	}

	/** Toque abajo y arriba con dos frames entre medias; vuelve cuando el mundo ya lo ha procesado. */
	public static void tap(float x, float y) throws Exception {
		touchDown(x, y);
		onRender(() -> null);
		touchUp(x, y);
		onRender(() -> null);
	}

	/** Sale del splash con un toque donde no hay ningún botón. */
	public static void toMenu() throws Exception {
		tap(132, 100);
		waitFor(() -> !world().inSplash());
	}

	public static MenuWorld world() throws Exception {
		return (MenuWorld) field(MenuScreen.getMenu(), "world");
	}

	public static MenuRenderer renderer() throws Exception {
		return (MenuRenderer) field(MenuScreen.getMenu(), "renderer");
	}

	/** Valor de un campo del renderer, leído en el hilo del juego. */
	@SuppressWarnings("unchecked")
	public static <T> T rendererValue(String name) throws Exception {
		return onRender(() -> (T) field(renderer(), name));
	}

	public static Object field(Object target, String name) throws Exception {
		Field f = target.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}

	/** Cierra la ventana como lo haría el usuario y espera a que el juego termine. */
	public static void quit() throws Exception {
		if (thread.isAlive()) {
			onRender(() -> {
				((Lwjgl3Graphics) Gdx.graphics).getWindow().closeWindow();
				return null;
			});
			thread.join(10000);
		}
		checkAlive();
	}

	private static void checkAlive() {
		if (failure != null) throw new AssertionError("The game failed", failure);
	}
}
