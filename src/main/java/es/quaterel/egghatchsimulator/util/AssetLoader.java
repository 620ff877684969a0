/*
 * Keeps the game's assets in static fields shared by the whole program. load() opens four textures
 * with nearest filtering, cuts named regions and a 150-cell Pokemon grid from them, creates the
 * font and music, and fills the three Pokemon lists; every field it sets stays null until it runs.
 * loadPreferences() is a separate call, so preferences stays null until then. dispose() frees the
 * textures, music and font and drops the lists, so load() must run again before the lists are
 * read.
 */
package es.quaterel.egghatchsimulator.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import es.quaterel.egghatchsimulator.models.Pokemon;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Carga los assets necesarios para el juego
 *
 */
public class AssetLoader {

	// Textures
	public static Texture splashTexture;
	public static Texture textures;
	public static Texture eggTexture;
	public static Texture pokemons;

	public static TextureRegion splashScreen;
	public static TextureRegion mainBG;
	public static TextureRegion huevo_verde;
	public static TextureRegion huevo_rojo;
	public static TextureRegion huevo_azul;
	public static TextureRegion sombraHuevo;
	public static TextureRegion shadowBulbasur;
	public static TextureRegion lock;
	public static TextureRegion star;
	
	public static TextureRegion ui_bottom;
	public static TextureRegion ui_middle;
	public static TextureRegion ui_top;
	public static TextureRegion ui_select;
	public static TextureRegion ui_select_OK;
	public static TextureRegion ui_select_izda;
	public static TextureRegion ui_select_dcha;
	public static TextureRegion ui_egg2;
	public static TextureRegion ui_egg5;
	public static TextureRegion ui_egg10;
	public static TextureRegion ui_info_button;
	public static TextureRegion ui_info_panel;
	
	public static TextureRegion egg_selector;
	
	/**
	 * Holds one 80 by 80 region per grid cell in row-major order, so the cell at column x and row
	 * y sits at index y*25 + x. For example, column 3, row 1 is index 28, cut at pixel (240, 80).
	 */
	public static List<TextureRegion> lTPokemons;

	// Fonts
	public static BitmapFont font;

	// Preferences
	public static Preferences preferences;

	// Music
	public static Music mp3Music;

	/**
	 * Carga los assets
	 */
	public static void load() {
		// Carga las texturas
		splashTexture	= new Texture(Gdx.files.internal("data/splash.png"));
		// Each texture is a separate native resource, and every one of them is freed in dispose().
		textures		= new Texture(Gdx.files.internal("data/mainTextures.png"));
		eggTexture		= new Texture(Gdx.files.internal("data/egg.png"));
		pokemons		= new Texture(Gdx.files.internal("data/pokemons.png"));

		// Las filtra con Nearest para que quede pixel art
		splashTexture	.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		// Nearest filtering on both minification and magnification keeps texels sharp instead of
		// blending neighbours when scaled.
		textures		.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		eggTexture		.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		pokemons		.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

		// Extrae las regiones
		splashScreen	= new TextureRegion(splashTexture, 0, 0, 576, 1024);
		// Each region is (texture, x, y, width, height) in texture pixels. mainBG is 135 by 255,
		// the same as C.baseWidth by C.baseHeight.
		mainBG			= new TextureRegion(textures, 0, 0, 135, 255);
		huevo_verde		= new TextureRegion(eggTexture, 0, 0, 224, 255);
		// Note the order on the sheet: the red egg is at x 450 and the blue one at 225, not in the
		// order the fields are declared.
		huevo_rojo		= new TextureRegion(eggTexture, 450, 0, 224, 255);
		huevo_azul		= new TextureRegion(eggTexture, 225, 0, 224, 255);
		sombraHuevo		= new TextureRegion(eggTexture, 0, 276, 308, 41);
		shadowBulbasur	= new TextureRegion(textures, 98, 323, 80, 80);
		lock			= new TextureRegion(textures, 137, 170, 28, 28);
		// star is left out of the flips below; at 1 by 1 pixel, a vertical flip would not change
		// what it shows.
		star			= new TextureRegion(textures, 0, 511, 1, 1);

		// Regions are flipped vertically, as the font is by its -1 y scale, so everything drawn
		// shares the same y orientation.
		splashScreen	.flip(false, true);
		mainBG			.flip(false, true);
		huevo_verde		.flip(false, true);
		huevo_rojo		.flip(false, true);
		huevo_azul		.flip(false, true);
		sombraHuevo		.flip(false, true);
		shadowBulbasur	.flip(false, true);
		lock			.flip(false, true);
		
		// Ui Elements
		ui_bottom			= new TextureRegion(textures, 0, 257, 120, 15);
		ui_middle			= new TextureRegion(textures, 137, 1, 129, 129);
		ui_top				= new TextureRegion(textures, 137, 131, 64, 38);
		
		ui_select			= new TextureRegion(textures, 267, 0, 129, 226);
		ui_select_OK		= new TextureRegion(textures, 0, 370, 30, 15);
		ui_select_izda		= new TextureRegion(textures, 0, 404, 10, 17);
		ui_select_dcha		= new TextureRegion(textures, 0, 386, 10, 17);
		
		ui_egg2				= new TextureRegion(textures, 0, 274, 34, 11);
		ui_egg5				= new TextureRegion(textures, 0, 286, 34, 11);
		ui_egg10			= new TextureRegion(textures, 0, 298, 34, 11);
		
		ui_info_button		= new TextureRegion(textures, 0, 360, 9, 9);
		ui_info_panel		= new TextureRegion(textures, 398, 2, 130, 250);
		
		egg_selector		= new TextureRegion(textures, 0, 310, 27, 12);
		
		// The UI regions get the same vertical flip; a region added here without it would draw
		// mirrored relative to the rest.
		ui_bottom		.flip(false, true);
		ui_middle		.flip(false, true);
		ui_top			.flip(false, true);
		
		ui_egg2			.flip(false, true);
		ui_egg5			.flip(false, true);
		ui_egg10		.flip(false, true);
		
		egg_selector	.flip(false, true);
		
		ui_info_button	.flip(false, true);
		ui_info_panel	.flip(false, true);
		
		ui_select		.flip(false, true);
		ui_select_OK	.flip(false, true);
		ui_select_izda	.flip(false, true);
		ui_select_dcha	.flip(false, true);
		
		// Extraemos las texturas de los pokemons
		lTPokemons = new ArrayList<TextureRegion>();
		// 6 rows by 25 columns of 80-pixel cells gives 150 regions, read left to right and then
		// top to bottom. The sheet must be at least 2000 by 480 pixels for every cell to lie
		// inside it.
		for(int y = 0; y < 6; y++){
			for(int x = 0; x < 25; x++){
				TextureRegion pokeTex = new TextureRegion(pokemons, x*80, y*80, 80, 80);
				// Each cell gets the same vertical flip as the named regions.
				pokeTex.flip(false, true);
				lTPokemons.add(pokeTex);
			}
		}
		// The logged size is 150 unless the loop bounds change.
		Gdx.app.log(C.LogKeyDebug, "AssetLoader: Se han cargado " + lTPokemons.size() + " texturas de pokemon");
		
		// The Pokemon lists are built only here, so they exist only after load().
		crearListasPokemons();

		// Fuente bitmap
		font = new BitmapFont(Gdx.files.internal("fonts/font.fnt"));
		// A y scale of -1 mirrors the glyphs vertically to match the flipped regions, while the x
		// scale stays 1.
		font.getData().setScale(1, -1);
		font.setColor(Color.BLACK);

		// The music is created but not started here; MenuScreen's constructor starts it looping.
		mp3Music = Gdx.audio.newMusic(Gdx.files.internal("music/ittySong.mp3"));
	}

	/**
	 * Carga las preferencias
	 */
	public static void loadPreferences() {
		// Opens the named preferences store; using the same name again gives back the values
		// stored under it.
		preferences = Gdx.app.getPreferences("es.quaterel.egghatchsimulator");
	}

	/**
	 * Libera los assets si es necesario
	 */
	public static void dispose() {
		// Each native resource is null-checked, so any one that was never created is skipped.
		if (splashTexture != null)
			splashTexture.dispose();
		if (textures != null)
			textures.dispose();
		if (eggTexture != null)
			eggTexture.dispose();
		if (pokemons != null)
			pokemons.dispose();
		if(mp3Music != null)
			mp3Music.dispose();
		if(font != null)
			font.dispose();
		
		// The lists are cleared with no null check, so this part expects crearListasPokemons to
		// have run.
		lista2.clear();
		lista5.clear();
		lista10.clear();
		
		// After this the lists read as null until load() rebuilds them. The texture, music and
		// font fields keep their disposed objects; only the lists are nulled.
		lista2 = null;
		lista5 = null;
		lista10 = null;
	}
	
	/**
	 * Three Pokemon pools of growing size: lista2 holds 14, lista5 holds those 14 plus 43 more for
	 * 57, and lista10 holds those 57 plus 16 more for 73, which is every Pokemon
	 * crearListasPokemons creates.
	 */
	public static List<Pokemon> lista2;
	public static List<Pokemon> lista5;
	public static List<Pokemon> lista10;
	
	/**
	 * Builds each Pokemon once and adds the same instance to every list it belongs to, so a change
	 * made to a Pokemon through one list shows through the others. Each one gets 1.00f as its
	 * float argument.
	 */
	private static void crearListasPokemons(){		
		// Pokemons básicos
		Pokemon Bulbasaur	= new Pokemon(1, "Bulbasaur", 1.00f);
		Pokemon Charmander	= new Pokemon(4, "Charmander", 1.00f);
		Pokemon Squirtle	= new Pokemon(7, "Squirtle", 1.00f);
		
		Pokemon Caterpie	= new Pokemon(10, "Caterpie", 1.00f);
		Pokemon Weedle		= new Pokemon(13, "Weedle", 1.00f);
		Pokemon Pidgey		= new Pokemon(16, "Pidgey", 1.00f);
		Pokemon Rattata		= new Pokemon(19, "Rattata", 1.00f);
		Pokemon Spearow		= new Pokemon(21, "Spearow", 1.00f);
		
		Pokemon Ekans		= new Pokemon(23, "Ekans", 1.00f);
		Pokemon Pikachu		= new Pokemon(25, "Pikachu", 1.00f);
		Pokemon Sandshrew	= new Pokemon(27, "Sandshrew", 1.00f);
		Pokemon NidoranA	= new Pokemon(29, "NidoranA", 1.00f);
		Pokemon NidoranB	= new Pokemon(32, "NidoranB", 1.00f);
		Pokemon Clefairy	= new Pokemon(35, "Clefairy", 1.00f);
		Pokemon Vulpix		= new Pokemon(37, "Vulpix", 1.00f);
		Pokemon Jigglypuff	= new Pokemon(39, "Jigglypuff", 1.00f);
		Pokemon Zubat		= new Pokemon(41, "Zubat", 1.00f);
		Pokemon Oddish		= new Pokemon(43, "Oddish", 1.00f);
		Pokemon Paras		= new Pokemon(46, "Paras", 1.00f);
		Pokemon Venonat		= new Pokemon(48, "Venonat", 1.00f);
		Pokemon Diglett		= new Pokemon(50, "Diglett", 1.00f);
		Pokemon Meowth		= new Pokemon(52, "Meowth", 1.00f);
		Pokemon Psyduck		= new Pokemon(54, "Psyduck", 1.00f);
		Pokemon Mankey		= new Pokemon(56, "Mankey", 1.00f);
		Pokemon Growlithe	= new Pokemon(58, "Growlithe", 1.00f);
		Pokemon Poliwag		= new Pokemon(60, "Poliwag", 1.00f);
		Pokemon Abra		= new Pokemon(63, "Abra", 1.00f);
		Pokemon Machop		= new Pokemon(66, "Machop", 1.00f);
		Pokemon Bellsprout	= new Pokemon(69, "Bellsprout", 1.00f);
		Pokemon Tentacool	= new Pokemon(72, "Tentacool", 1.00f);
		Pokemon Geodude		= new Pokemon(74, "Geodude", 1.00f);
		Pokemon Ponyta		= new Pokemon(77, "Ponyta", 1.00f);
		Pokemon Slowpoke	= new Pokemon(79, "Slowpoke", 1.00f);
		Pokemon Magnemite	= new Pokemon(81, "Magnemite", 1.00f);
		Pokemon Farfetchd	= new Pokemon(83, "Farfetch'd", 1.00f);
		Pokemon Doduo		= new Pokemon(84, "Doduo", 1.00f);
		Pokemon Seel		= new Pokemon(86, "Seel", 1.00f);
		Pokemon Grimer		= new Pokemon(88, "Grimer", 1.00f);
		Pokemon Shellder	= new Pokemon(90, "Shellder", 1.00f);
		Pokemon Gastly		= new Pokemon(92, "Gastly", 1.00f);
		Pokemon Onix		= new Pokemon(95, "Onix", 1.00f);
		Pokemon Drowzee		= new Pokemon(96, "Drowzee", 1.00f);
		Pokemon Krabby		= new Pokemon(98, "Krabby", 1.00f);
		Pokemon Voltorb		= new Pokemon(100, "Voltorb", 1.00f);
		Pokemon Exeggcute	= new Pokemon(102, "Exeggcute", 1.00f);
		Pokemon Cubone		= new Pokemon(104, "Cubone", 1.00f);
		Pokemon Hitmonlee	= new Pokemon(106, "Hitmonlee", 1.00f);
		Pokemon Hitmonchan	= new Pokemon(107, "Hitmonchan", 1.00f);
		Pokemon Lickitung	= new Pokemon(108, "Lickitung", 1.00f);
		Pokemon Koffing		= new Pokemon(109, "Koffing", 1.00f);
		Pokemon Rhyhorn		= new Pokemon(111, "Rhyhorn", 1.00f);
		Pokemon Chansey		= new Pokemon(113, "Chansey", 1.00f);
		Pokemon Tangela		= new Pokemon(114, "Tangela", 1.00f);
		Pokemon Kangaskhan	= new Pokemon(115, "Kangaskhan", 1.00f);
		Pokemon Horsea		= new Pokemon(116, "Horsea", 1.00f);
		Pokemon Goldeen		= new Pokemon(118, "Goldeen", 1.00f);
		Pokemon Staryu		= new Pokemon(120, "Staryu", 1.00f);
		Pokemon MrMime		= new Pokemon(122, "Mr. Mime", 1.00f);
		Pokemon Scyther		= new Pokemon(123, "Scyther", 1.00f);
		Pokemon Jynx		= new Pokemon(124, "Jynx", 1.00f);
		Pokemon Electabuzz	= new Pokemon(125, "Electabuzz", 1.00f);
		Pokemon Magmar		= new Pokemon(126, "Magmar", 1.00f);
		Pokemon Pinsir		= new Pokemon(127, "Pinsir", 1.00f);
		Pokemon Tauros		= new Pokemon(128, "Tauros", 1.00f);
		Pokemon Magikarp	= new Pokemon(129, "Magikarp", 1.00f);
		Pokemon Lapras		= new Pokemon(131, "Lapras", 1.00f);
		Pokemon Eevee		= new Pokemon(133, "Eevee", 1.00f);
		Pokemon Porygon		= new Pokemon(137, "Porygon", 1.00f);
		Pokemon Omanyte		= new Pokemon(138, "Omanyte", 1.00f);
		Pokemon Kabuto		= new Pokemon(140, "Kabuto", 1.00f);
		Pokemon Aerodactyl	= new Pokemon(142, "Aerodactyl", 1.00f);
		Pokemon Snorlax		= new Pokemon(143, "Snorlax", 1.00f);
		Pokemon Dratini		= new Pokemon(147, "Dratini", 1.00f);
		
		// Cada lista de pokemons y ponemos los pokemons deseados
		lista2 = new ArrayList<Pokemon>();
		lista5 = new ArrayList<Pokemon>();
		lista10 = new ArrayList<Pokemon>();
		
		// These 14 are the whole of lista2 and the shared start of the other two lists.
		lista2.add(Bulbasaur);
		lista2.add(Charmander);
		lista2.add(Squirtle);
		lista2.add(Caterpie);
		lista2.add(Weedle);
		lista2.add(Pidgey);
		lista2.add(Rattata);
		lista2.add(Spearow);
		lista2.add(Pikachu);
		lista2.add(Clefairy);
		lista2.add(Jigglypuff);
		lista2.add(Zubat);
		lista2.add(Geodude);
		lista2.add(Magikarp);

		lista5.add(Bulbasaur);
		lista5.add(Charmander);
		lista5.add(Squirtle);
		lista5.add(Caterpie);
		lista5.add(Weedle);
		lista5.add(Pidgey);
		lista5.add(Rattata);
		lista5.add(Spearow);
		lista5.add(Pikachu);
		lista5.add(Clefairy);
		lista5.add(Jigglypuff);
		lista5.add(Zubat);
		lista5.add(Geodude);
		lista5.add(Magikarp);
		// From here lista5 adds its 43 entries beyond lista2.
		lista5.add(Ekans);
		lista5.add(Sandshrew);
		lista5.add(NidoranA);
		lista5.add(NidoranB);
		lista5.add(Vulpix);
		lista5.add(Oddish);
		lista5.add(Paras);
		lista5.add(Venonat);
		lista5.add(Diglett);
		lista5.add(Meowth);
		lista5.add(Psyduck);
		lista5.add(Mankey);
		lista5.add(Growlithe);
		lista5.add(Poliwag);
		lista5.add(Abra);
		lista5.add(Machop);
		lista5.add(Bellsprout);
		lista5.add(Tentacool);
		lista5.add(Ponyta);
		lista5.add(Slowpoke);
		lista5.add(Magnemite);
		lista5.add(Farfetchd);
		lista5.add(Doduo);
		lista5.add(Seel);
		lista5.add(Grimer);
		lista5.add(Shellder);
		lista5.add(Gastly);
		lista5.add(Drowzee);
		lista5.add(Krabby);
		lista5.add(Voltorb);
		lista5.add(Exeggcute);
		lista5.add(Cubone);
		lista5.add(Lickitung);
		lista5.add(Koffing);
		lista5.add(Rhyhorn);
		lista5.add(Tangela);
		lista5.add(Kangaskhan);
		lista5.add(Horsea);
		lista5.add(Goldeen);
		lista5.add(Staryu);
		lista5.add(MrMime);
		lista5.add(Tauros);
		lista5.add(Porygon);
		
		// Same 57 entries in the same order as lista5, so existing indices keep their meaning.
		lista10.add(Bulbasaur);
		lista10.add(Charmander);
		lista10.add(Squirtle);
		lista10.add(Caterpie);
		lista10.add(Weedle);
		lista10.add(Pidgey);
		lista10.add(Rattata);
		lista10.add(Spearow);
		lista10.add(Pikachu);
		lista10.add(Clefairy);
		lista10.add(Jigglypuff);
		lista10.add(Zubat);
		lista10.add(Geodude);
		lista10.add(Magikarp);
		lista10.add(Ekans);
		lista10.add(Sandshrew);
		lista10.add(NidoranA);
		lista10.add(NidoranB);
		lista10.add(Vulpix);
		lista10.add(Oddish);
		lista10.add(Paras);
		lista10.add(Venonat);
		lista10.add(Diglett);
		lista10.add(Meowth);
		lista10.add(Psyduck);
		lista10.add(Mankey);
		lista10.add(Growlithe);
		lista10.add(Poliwag);
		lista10.add(Abra);
		lista10.add(Machop);
		lista10.add(Bellsprout);
		lista10.add(Tentacool);
		lista10.add(Ponyta);
		lista10.add(Slowpoke);
		lista10.add(Magnemite);
		lista10.add(Farfetchd);
		lista10.add(Doduo);
		lista10.add(Seel);
		lista10.add(Grimer);
		lista10.add(Shellder);
		lista10.add(Gastly);
		lista10.add(Drowzee);
		lista10.add(Krabby);
		lista10.add(Voltorb);
		lista10.add(Exeggcute);
		lista10.add(Cubone);
		lista10.add(Lickitung);
		lista10.add(Koffing);
		lista10.add(Rhyhorn);
		lista10.add(Tangela);
		lista10.add(Kangaskhan);
		lista10.add(Horsea);
		lista10.add(Goldeen);
		lista10.add(Staryu);
		lista10.add(MrMime);
		lista10.add(Tauros);
		lista10.add(Porygon);
		// These 16 appear only in lista10.
		lista10.add(Onix);
		lista10.add(Hitmonchan);
		lista10.add(Hitmonlee);
		lista10.add(Chansey);
		lista10.add(Scyther);
		lista10.add(Jynx);
		lista10.add(Electabuzz);
		lista10.add(Magmar);
		lista10.add(Pinsir);
		lista10.add(Lapras);
		lista10.add(Eevee);
		lista10.add(Omanyte);
		lista10.add(Kabuto);
		lista10.add(Aerodactyl);
		lista10.add(Snorlax);
		lista10.add(Dratini);
	}
}
