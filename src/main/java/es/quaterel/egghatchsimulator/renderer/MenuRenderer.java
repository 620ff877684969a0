/*
 * Draws the egg-hatching menu with libGDX and animates it through a single tween manager. Each
 * render call advances the tweens and then paints either the splash image or the background,
 * drifting stars, egg, egg-type buttons, and the middle result panel and pokemon grid when
 * MenuWorld flags them visible. MenuWorld supplies the selected egg type, the visibility flags and
 * the random generator. This class owns the selection state (pokemonActual, page, grid cell),
 * which callers read and set between frames. The shake methods rotate the egg and then, in their
 * completion callback, pick a pokemon, store the stats and fade in the middle panel, whose own
 * callback turns its visibility flag on.
 */
package es.quaterel.egghatchsimulator.renderer;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import es.quaterel.egghatchsimulator.models.Pokemon;
import es.quaterel.egghatchsimulator.tweenAccesor.SpriteAccesor;
import es.quaterel.egghatchsimulator.util.AssetLoader;
import es.quaterel.egghatchsimulator.util.C;
import es.quaterel.egghatchsimulator.world.MenuWorld;

import java.util.Iterator;
import java.util.List;

public class MenuRenderer {

    private MenuWorld world;
    private OrthographicCamera camera;
    private SpriteBatch batcher;
    private TweenManager tweenManager;

    private Sprite sombraHuevo;
    private Sprite ui_bottom;
    private Sprite egg;
    private Sprite[] stars;
    private Sprite egg_selector;
    private Sprite pokemon_selector;
    private Sprite ui_middle;
    private Sprite ui_select;
    private Sprite ui_top;
    private Sprite ui_help;

    private Sprite pokemon;

    /**
     * -1 means no pokemon is chosen; otherwise it is a 0-based index into AssetLoader.lTPokemons,
     * which is why the panel prints pokemonActual + 1.
     */
    private int pokemonActual = -1;
    /**
     * Grid page for the 5 and 10 lists. Each page holds 40 icons, and siguientePagina caps the
     * page at 1.
     */
    private int paginaSelector = 0;
    /**
     * Distance shown in the middle panel: the egg's km for a random hatch, or the sum over all
     * tries for a targeted hatch.
     */
    private int kilometros = 0;
    /**
     * Icon drawn in the top bubble; it falls back to the shadow image whenever no pokemon is
     * chosen.
     */
    private TextureRegion trPokemonActual = AssetLoader.shadowBulbasur;
    /**
     * Grid column (0-4) of the last tapped cell, -1 before any tap; together with the row and page
     * below, it places the highlight box.
     */
    private int xPokemonSeleccionado = -1;
    private int yPokemonSeleccionado = -1; //para el uiSelectPokemon
    private int paginaPokemonSeleccionado = 0;  //para el uiSelectPokemon
    /**
     * Try count shown in the panel: 1 after a random hatch, the number of loop passes after a
     * targeted one.
     */
    private int nIntentos = 0;

    /**
     * Set only when seleccionarPokemon lands on a real entry; cleared when the selector reopens or
     * a caller resets it.
     */
    private boolean hayPokemonSeleccionado = false;

    public MenuRenderer(MenuWorld _world) {
        world = _world;
        camera = new OrthographicCamera();
        batcher = new SpriteBatch();

        // The y-down camera (flag true) over the fixed game size makes every coordinate below
        // count from the top-left; the batch takes the combined matrix only after this setup.
        camera.setToOrtho(true, C.gameWidth, C.gameHeight);
        batcher.setProjectionMatrix(camera.combined);
        tweenManager = new TweenManager();

        // Lets Tween.to and Tween.set animate any Sprite's ALPHA, ROTATION and MOVEMENT values; it
        // has to be registered before the star tweens start a few lines below.
        Tween.registerAccessor(Sprite.class, new SpriteAccesor());


        //con unas dimensiones en relación a la pantalla de 135*255 el ancho de los huevos seria de 40
        //El bloque inferior entero tiene una altura de 30 mientras que la misma pantalla tiene una altura de 255

        sombraHuevo = new Sprite(AssetLoader.sombraHuevo);
        sombraHuevo.setAlpha(0.7f);
        sombraHuevo.setBounds(45, 185, 50, 10);

        ui_bottom = new Sprite(AssetLoader.ui_bottom);
        ui_bottom.setAlpha(0.7f);
        ui_bottom.setBounds(7, 226, 120, 30);

        egg = new Sprite(AssetLoader.huevo_verde);
        egg.setAlpha(1.0f);
        egg.setBounds(49, 140, 40, 50);
        egg.setOrigin(20, 50);//origen en el centro de la base del huevo, para el balanceo

        stars = new Sprite[]{new Sprite(AssetLoader.star), new Sprite(AssetLoader.star), new Sprite(AssetLoader.star), new Sprite(AssetLoader.star),
                new Sprite(AssetLoader.star), new Sprite(AssetLoader.star), new Sprite(AssetLoader.star)};
        // Stars first get random positions, then each one starts its own endlessly restarting
        // tween.
        configureStars();
        arrancarStars();

        egg_selector = new Sprite(AssetLoader.egg_selector);
        egg_selector.setAlpha(0.4f);

        pokemon_selector = new Sprite(AssetLoader.egg_selector);
        pokemon_selector.setAlpha(0.4f);

        ui_middle = new Sprite(AssetLoader.ui_middle);
        ui_middle.setPosition(3, 84);

        ui_select = new Sprite(AssetLoader.ui_select);
        ui_select.setPosition(3, 18);

        ui_top = new Sprite(AssetLoader.ui_top);
        ui_top.setAlpha(0.95f);
        ui_top.setBounds(-25, 20, 64, 35);

        ui_help = new Sprite(AssetLoader.ui_info_panel);
        ui_help.setAlpha(0.55f);
        ui_help.setPosition(2, 2);

        // Initial icon at list index 1; cambiarPokemon swaps the region before the panel is ever
        // shown.
        pokemon = new Sprite(AssetLoader.lTPokemons.get(1));
        pokemon.setPosition(30, 100);// la pantalla tiene 135 de ancho y 255 de altura

        // Both panels start at alpha 0 with their visibility flags false, so neither appears until
        // its fade-in tween runs.
        resetUIMiddle();
        resetUIPokeSelector();
    }

    public void render(float runtime, float delta) {
        // Tweens advance before drawing, so this frame already shows the updated alpha, rotation
        // and star positions.
        tweenManager.update(delta);

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batcher.begin();

        if (world.inSplash()) {
            batcher.draw(AssetLoader.splashScreen, 0, 0, C.gameWidth, C.gameHeight);
        } else {
            batcher.draw(AssetLoader.mainBG, 0, 0, C.gameWidth, C.gameHeight);

            for (Sprite star : stars) {
                star.draw(batcher);
            }

            sombraHuevo.draw(batcher);

            egg.draw(batcher);

            ui_bottom.draw(batcher);

            batcher.draw(AssetLoader.ui_info_button, 120, 10);


            // Fits the translucent highlight to the selected egg button's area, trimmed by 10 or 5
            // px in width; any other value keeps the previous bounds.
            switch (world.getEggSeleccionado()) {
                case 0:
                    egg_selector.setBounds(C.egg2_ui_area[0], C.egg2_ui_area[1], C.egg2_ui_area[2] - 10, C.egg2_ui_area[3]);
                    break;
                case 1:
                    egg_selector.setBounds(C.egg5_ui_area[0], C.egg5_ui_area[1], C.egg5_ui_area[2] - 5, C.egg5_ui_area[3]);
                    break;
                case 2:
                    egg_selector.setBounds(C.egg10_ui_area[0], C.egg10_ui_area[1], C.egg10_ui_area[2] - 10, C.egg10_ui_area[3]);
                    break;
            }

            egg_selector.draw(batcher);


            batcher.draw(AssetLoader.ui_egg2, C.egg2_ui_pos[0], C.egg2_ui_pos[1]);
            batcher.draw(AssetLoader.ui_egg5, C.egg5_ui_pos[0], C.egg5_ui_pos[1]);
            batcher.draw(AssetLoader.ui_egg10, C.egg10_ui_pos[0], C.egg10_ui_pos[1]);

            // si no esta ui_poke_selector_visible, ponemos el icono del pokemon seleccionado y la burbuja
            //para la seleccion del pokemon
            if (!world.isUi_poke_selector_visible()) {
                // The bubble with the current icon shows only while the pokemon grid is hidden.
                ui_top.draw(batcher);
                batcher.draw(trPokemonActual, 0, 16, 40, 40);
            }

            // ui_middle is always drawn, and its alpha hides or shows it; the pokemon and the text
            // appear only after the fade-in callback sets the flag.
            ui_middle.draw(batcher);

            if (world.isUi_mid_visible()) {
                pokemon.draw(batcher);

                // Prints the 1-based pokemon number, the distance and the try count in that order.
                AssetLoader.font.draw(batcher, "" + (pokemonActual + 1), 50, 179);
                AssetLoader.font.draw(batcher, "" + kilometros, 50, 189);
                AssetLoader.font.draw(batcher, "" + nIntentos, 50, 198);
            }

            if (world.isUi_info_visible()) {
                ui_help.draw(batcher);
            }

            ui_select.draw(batcher);

            //hud pokeSellector

            if (world.isUi_poke_selector_visible()) {

                // The page arrows appear only for eggs 5 and 10, whose lists are split into
                // 40-entry pages.
                batcher.draw(AssetLoader.ui_select_OK, 53, 220);
                if (world.getEggSeleccionado() != 0) { //si seleccionamos huevos de pokemons que no sean los
                    // lvl 2 dibujamos las flechas de paginación
                    batcher.draw(AssetLoader.ui_select_dcha, 103, 219);
                    batcher.draw(AssetLoader.ui_select_izda, 23, 219);
                }

                //dibujamos el recuadro indicando el pokemon seleccionado anteriormente si coincide con la pagina
                if (pokemonActual != -1 && paginaPokemonSeleccionado == paginaSelector) {
                    // x starts at -25 and gains 26 for each column up to the stored one, so column
                    // 0 gives 1 and column 2 gives 53. The +2 and the row*21+40 offsets line the
                    // box up with the icon grid.
                    int x = -25;
                    for (int i = 0; i <= xPokemonSeleccionado; i++) {
                        x += 26;
                    }
                    pokemon_selector.setBounds(x + 2, yPokemonSeleccionado * 21 + 11 + 29, 21, 19);
                    pokemon_selector.draw(batcher);
                }

                // The 2 list is always drawn from its start, while the 5 and 10 lists are sliced
                // at page*40, so page 1 begins at entry 40. subList throws if page*40 exceeds the
                // list size.
                List<Pokemon> lista;
                switch (world.getEggSeleccionado()) {
                    case 0:
                        lista = AssetLoader.lista2;
                        break;
                    case 1:
                        lista = AssetLoader.lista5;
                        lista = lista.subList(paginaSelector * 40, lista.size());
                        break;
                    case 2:
                        lista = AssetLoader.lista10;
                        lista = lista.subList(paginaSelector * 40, lista.size());
                        break;
                    default:
                        lista = AssetLoader.lista2;
                        assert false;
                        break;
                }
                //une 5x8 tabla para dibujar los 40 pokemons de la seleccion.

                float x=-25, y=10;// posicion de los iconos del pokemon dentro de la ui_select
                // Icons fill rows of five, 26 px apart. After the fifth icon, x returns to -25 and
                // the row advances; drawing stops at row 8, so a page never shows more than 40
                // icons.
                int fila = 0,contadorXFila = 0;
                for (Pokemon pokemon : lista) {
                    // Draws each 80x80 region scaled by 0.3 about origin (40,40), so an icon is
                    // about 24 px wide. The stored number is 1-based, hence the -1.
                    batcher.draw(AssetLoader.lTPokemons.get(pokemon.getNumPokemon() - 1), x, fila * 21 + y, 40, 40, 80, 80, 0.3f, 0.3f, 0);
                    contadorXFila++;
                    x+=26;
                    if (contadorXFila == 5) {
                        fila++;
                        contadorXFila = 0;
                        x=-25;
                    }
                    if (fila == 8) {
                        break;
                    }
                }
            }
        }

        batcher.end();
    }

    /**
     * Fades ui_middle to alpha 0.9 over 0.65 s. The callback shows the pokemon and stats only once
     * the fade completes, so they never sit over a half-faded panel.
     */
    public void arrancarUiMiddle() {
        // tipo 0: transparencia
        Tween.to(ui_middle, SpriteAccesor.ALPHA, 0.65f).target(0.9f).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int eventType, BaseTween<?> source) {
                world.setUi_mid_visible(true);
            }


        }).start(tweenManager);

    }

    /**
     * Clears the current choice before fading in the grid, so the bubble falls back to the shadow
     * icon. The completion callback makes the selector visible, clears the choice again and
     * returns to page 0.
     */
    public void arrancarUiPokeSelector() {
        hayPokemonSeleccionado = false;
        trPokemonActual = AssetLoader.shadowBulbasur;
        pokemonActual = -1;
        Tween.to(ui_select, SpriteAccesor.ALPHA, 0.65f).target(0.99f).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int eventType, BaseTween<?> source) {
                world.setUi_poke_selector_visible(true);
                pokemonActual = -1;
                paginaSelector = 0;
            }
        }).start(tweenManager);
    }

    /**
     * Tween.set applies alpha 0 when the manager next updates, while the visibility flag is
     * cleared at once.
     */
    public void resetUIMiddle() {
        Tween.set(ui_middle, SpriteAccesor.ALPHA).target(0.0f).start(tweenManager);
        world.setUi_mid_visible(false);
    }

    public void resetUIPokeSelector() {
        Tween.set(ui_select, SpriteAccesor.ALPHA).target(0.0f).start(tweenManager);
        world.setUi_poke_selector_visible(false);
    }

    private void arrancarStars() {
        for (Sprite star : stars) {
            arrancarStar(star);
        }
    }

    /**
     * Each star tweens its MOVEMENT value to -10 over a random 40-79 s. On completion the star
     * gets a new random position and a fresh tween, so every star loops for as long as the manager
     * is updated.
     */
    private void arrancarStar(final Sprite star) {
        final float duration = world.getRandomGenerator().nextInt(40) + 40; // para la aleatoriedad
        // del tiempo
        Tween.to(star, SpriteAccesor.MOVEMENT, duration).target(-10f).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int eventType, BaseTween<?> source) {
                configureStar(star);
                arrancarStar(star);
            }
        }).start(tweenManager);
    }

    /**
     * Rocks the egg through four 0.05 s rotation steps to 10, 0, -10 and 0 degrees, repeated five
     * more times with a 0.05 s gap, then hatches a random pokemon in the completion callback.
     */
    public void iniciarShakeEggFullRandom() {
        float shakeAngle = 5f;
        // tipo 1: angulo del huevo
        Timeline.createSequence()
                .beginSequence()
                .push(Tween.to(egg, SpriteAccesor.ROTATION, 0.05f).target(shakeAngle * 2))
                .push(Tween.to(egg, SpriteAccesor.ROTATION, 0.05f).target(shakeAngle * 0))
                .push(Tween.to(egg, SpriteAccesor.ROTATION, 0.05f).target(-shakeAngle * 2))
                .push(Tween.to(egg, SpriteAccesor.ROTATION, 0.05f).target(shakeAngle * 0))
                .end()
                .repeat(5, 0.05f)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int eventType, BaseTween<?> source) {
                        int nRandom, nPokemon;

                        // Draws one entry uniformly from the selected egg's list, turns it into a
                        // 0-based icon index and records that egg's km; the default branch leaves
                        // kilometros as it was.
                        switch (world.getEggSeleccionado()) {
                            case 0:
                                nRandom = world.getRandomGenerator().nextInt(AssetLoader.lista2.size());
                                nPokemon = AssetLoader.lista2.get(nRandom).getNumPokemon() - 1;
                                kilometros = 2;
                                break;
                            case 1:
                                nRandom = world.getRandomGenerator().nextInt(AssetLoader.lista5.size());
                                nPokemon = AssetLoader.lista5.get(nRandom).getNumPokemon() - 1;
                                kilometros = 5;
                                break;
                            case 2:
                                nRandom = world.getRandomGenerator().nextInt(AssetLoader.lista10.size());
                                nPokemon = AssetLoader.lista10.get(nRandom).getNumPokemon() - 1;
                                kilometros = 10;
                                break;
                            default:
                                nRandom = world.getRandomGenerator().nextInt(AssetLoader.lista2.size());
                                nPokemon = AssetLoader.lista2.get(nRandom).getNumPokemon() - 1;
                                break;
                        }
                        //dibujamos estadisticas
                        nIntentos = 1;
                        pokemonActual = nPokemon;
                        cambiarPokemon(nPokemon);
                        arrancarUiMiddle();
                    }
                }).

                start(tweenManager);
    }

    /**
     * Uses the same shake, then keeps hatching until the chosen pokemon comes up, counting tries
     * and adding the egg's km on each try. It requires pokemonActual to be an index found in the
     * selected egg's list; with -1 or an index not in that list, the do-while loop never ends.
     */
    public void iniciarShakeEggSelectedPokemon() {
        float shakeAngle = 5f;
        Timeline.createSequence()
                .beginSequence()
                .push(Tween.to(egg, SpriteAccesor.ROTATION, 0.05f).target(shakeAngle * 2))
                .push(Tween.to(egg, SpriteAccesor.ROTATION, 0.05f).target(shakeAngle * 0))
                .push(Tween.to(egg, SpriteAccesor.ROTATION, 0.05f).target(-shakeAngle * 2))
                .push(Tween.to(egg, SpriteAccesor.ROTATION, 0.05f).target(shakeAngle * 0))
                .end()
                .repeat(5, 0.05f)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int eventType, BaseTween<?> source) {
                        int nRandom;
                        int nPokemon;
                        nIntentos = 0;
                        kilometros = 0;
                        // Example: with the 5 km egg, if the target appears on the third draw,
                        // nIntentos ends at 3 and kilometros at 15.
                        do {
                            switch (world.getEggSeleccionado()) {
                                case 0:
                                    nRandom = world.getRandomGenerator().nextInt(AssetLoader.lista2.size());
                                    nPokemon = AssetLoader.lista2.get(nRandom).getNumPokemon() - 1;
                                    kilometros += 2;
                                    break;
                                case 1:
                                    nRandom = world.getRandomGenerator().nextInt(AssetLoader.lista5.size());
                                    nPokemon = AssetLoader.lista5.get(nRandom).getNumPokemon() - 1;
                                    kilometros += 5;
                                    break;
                                case 2:
                                    nRandom = world.getRandomGenerator().nextInt(AssetLoader.lista10.size());
                                    nPokemon = AssetLoader.lista10.get(nRandom).getNumPokemon() - 1;
                                    kilometros += 10;
                                    break;
                                default:
                                    nRandom = world.getRandomGenerator().nextInt(AssetLoader.lista2.size());
                                    nPokemon = AssetLoader.lista2.get(nRandom).getNumPokemon() - 1;
                                    break;
                            }
                            nIntentos++;
                        } while (nPokemon != pokemonActual);
                        cambiarPokemon(nPokemon);
                        arrancarUiMiddle();
                    }
                }).

                start(tweenManager);
    }

    /**
     * Only replaces the texture region of the existing sprite and resets its position; nPokemon is
     * a 0-based lTPokemons index.
     */
    public void cambiarPokemon(int nPokemon) {
        pokemon.setRegion(AssetLoader.lTPokemons.get(nPokemon));
        pokemon.setPosition(30, 100);// la pantalla tiene 135 de ancho y 255 de altura
    }

    /**
     * Reads the egg type from world, so world must already hold the new selection: 0 is green, 1
     * blue, 2 red, and any other value green.
     */
    public void cambiarHuevo(int eggSeleccionado) {

        switch (world.getEggSeleccionado()) {
            case 0:
                egg.setRegion(AssetLoader.huevo_verde);
                break;
            case 1:
                egg.setRegion(AssetLoader.huevo_azul);
                break;
            case 2:
                egg.setRegion(AssetLoader.huevo_rojo);
                break;
            default:
                egg.setRegion(AssetLoader.huevo_verde);
                break;
        }
    }

    /**
     * Maps a tapped grid cell to a list entry with posicion = y*5 + x + page*40, so cell x=2, y=1
     * on page 1 is entry 47. A cell past the end of the list gives pokemonElegido 0, which becomes
     * -1 and clears the choice.
     */
    public void seleccionarPokemon(int x, int y) {
        // render uses this page and cell to place the highlight box, which it shows only while a
        // pokemon is chosen and that same page is open.
        paginaPokemonSeleccionado = paginaSelector;
        xPokemonSeleccionado = x;
        yPokemonSeleccionado = y;

        int posicion=y*5+x+paginaSelector*40;
        int pokemonElegido;
        switch (world.getEggSeleccionado()) {
            case 0:
                if(posicion<AssetLoader.lista2.size()){
                    pokemonElegido = AssetLoader.lista2.get(posicion).getNumPokemon();
                }else{
                    pokemonElegido=0;
                }
                break;
            case 1:
                if(posicion<AssetLoader.lista5.size()) {
                    pokemonElegido = AssetLoader.lista5.get(posicion).getNumPokemon();
                }else{
                    pokemonElegido=0;
                }
                break;
            case 2:
                if(posicion<AssetLoader.lista10.size()) {
                    pokemonElegido = AssetLoader.lista10.get(posicion).getNumPokemon();
                }else{
                    pokemonElegido=0;
                }
                break;
            default:
                if(posicion<AssetLoader.lista2.size()) {
                    pokemonElegido = AssetLoader.lista2.get(posicion).getNumPokemon();
                }else{
                    pokemonElegido=0;
                }
                break;
        }
        pokemonActual = pokemonElegido - 1;
        if (pokemonActual != -1) {
            hayPokemonSeleccionado = true;
            trPokemonActual = AssetLoader.lTPokemons.get(pokemonActual);
        } else {
            hayPokemonSeleccionado = false;
            trPokemonActual = AssetLoader.shadowBulbasur;
        }
    }

    private void configureStars() {
        for (Sprite star : stars) {
            configureStar(star);
        }
    }

    /**
     * Returns the 0-based index, or -1 when nothing is chosen.
     */
    public int getPokemonSeleccionado() {
        return pokemonActual;
    }

    public boolean hayPokemonSeleccionado(){
        return hayPokemonSeleccionado;
    }

    public void setPokemonSeleccionadoFalse(){
        hayPokemonSeleccionado=false;
    }

    /**
     * Keeps the page within 0..1, so entries from 80 onward are never reachable in the grid.
     */
    public void siguientePagina() {
        if (paginaSelector < 1) {
            paginaSelector++;
        }
    }

    public void anteriorPagina() {
        if (paginaSelector > 0) {
            paginaSelector--;
        }
    }

    /**
     * Random x across the full width and y in 10..119, so every star appears in the upper part of
     * the 255-high screen.
     */
    private void configureStar(Sprite star) {
        star.setPosition(world.getRandomGenerator().nextInt(C.gameWidth), world.getRandomGenerator().nextInt(110) + 10);
    }

    public OrthographicCamera getCamera() {
        return camera;
    }

    /**
     * Unlike seleccionarPokemon, this leaves hayPokemonSeleccionado and the stored grid cell
     * untouched. It expects -1 or a valid 0-based lTPokemons index.
     */
    public void setPokemonSeleccionado(int pokemonSeleccionado) {
        pokemonActual = pokemonSeleccionado;
        if (pokemonActual != -1) {
            trPokemonActual = AssetLoader.lTPokemons.get(pokemonActual);
        } else {
            trPokemonActual = AssetLoader.shadowBulbasur;
        }
    }

}
