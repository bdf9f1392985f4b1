package net.eltanix.game.factories;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.eltanix.EltaNixGame;
import net.eltanix.screens.ChooseSongScreen;
import net.eltanix.screens.MenuScreen;

/**
 * Creates the back buttons shown in the top left corner of game screens.
 */
public class GameButtonFactory {
    /**
     * @param backBtn unused
     * @param game    the instance of the game
     * @return a back button that switches to the menu screen when clicked
     */
    public static Button createGameBackButton(final Button backBtn, final EltaNixGame game) {
        // The atlas must already be loaded by the asset manager; get throws if it is not, so this
        // is only valid after loading has finished.
        TextureAtlas backBtnAtlas = game.assets.manager.get("playscreen/back_btn.pack", TextureAtlas.class);
        // A new Skin is built for every button created, so each call allocates its own skin over
        // the shared atlas.
        Skin backBtnSkin = new Skin(backBtnAtlas);
        Button.ButtonStyle backBtnStyle = new Button.ButtonStyle();
        backBtnStyle.up = backBtnSkin.getDrawable("backbtn_up");
        backBtnStyle.down = backBtnSkin.getDrawable("backbtn_down");
        Button backButton = new Button(backBtnStyle);
        // The negative x shifts the button 8 units past the left edge so its image sits flush with
        // the corner; y 405 plus height 74 reaches 479, the top of the layout.
        backButton.setBounds(-8, 405, 147, 74);

        // Every click builds a fresh MenuScreen rather than reusing an existing one.
        backButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(new MenuScreen(game));
            }
        });
        return backButton;
    }

    /**
     * @param backBtn unused
     * @param game    the instance of the game
     * @return a back button that switches to the song selection screen when clicked
     */
    public static Button createGameBackButtonInGamePlay(final Button backBtn, final EltaNixGame game) {
        // Same atlas, regions and bounds as the menu back button; only the click target differs,
        // so keep both in step when changing the look.
        TextureAtlas backBtnAtlas = game.assets.manager.get("playscreen/back_btn.pack", TextureAtlas.class);
        Skin backBtnSkin = new Skin(backBtnAtlas);
        Button.ButtonStyle backBtnStyle = new Button.ButtonStyle();
        backBtnStyle.up = backBtnSkin.getDrawable("backbtn_up");
        backBtnStyle.down = backBtnSkin.getDrawable("backbtn_down");
        Button backButton = new Button(backBtnStyle);
        backButton.setBounds(-8, 405, 147, 74);

        backButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // Each click builds a new ChooseSongScreen instance.
                game.setScreen(new ChooseSongScreen(game));
            }
        });
        return backButton;
    }
}
