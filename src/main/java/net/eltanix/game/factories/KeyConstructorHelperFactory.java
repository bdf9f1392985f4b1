/*
 * Builds the piano keys of a WorldController from its KeySoundManager and a skin.
 * constructWhiteKeys fills the seven white key fields in order C to B. Each key gets a style from
 * createButtonStyle, the white key built before it (null for C) and four sounds.
 * constructBlackKeys then builds five black keys, each taking one of those white keys. Black
 * construction reads wc.whiteC, whiteD, whiteF, whiteG and whiteA, so constructWhiteKeys must run
 * first or the black keys receive null or stale keys.
 */
package net.eltanix.game.factories;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import net.eltanix.entities.piano.BlackKey;
import net.eltanix.entities.piano.WhiteKey;
import net.eltanix.game.WorldController;
import net.eltanix.utils.KeySoundManager;

public class KeyConstructorHelperFactory {

    public static void constructWhiteKeys(WorldController wc, Skin buttonSkin) {
        KeySoundManager ksm = wc.ksm;

        // C starts the chain, so its previous-key argument is null. Each later white key receives
        // the field assigned just before it, so these assignments must stay in this order.
        wc.whiteC = new WhiteKey(
                createButtonStyle("white1_up", "white1_down", buttonSkin),
                null, ksm.c3, ksm.c4, ksm.c5, ksm.c6);

        wc.whiteD = new WhiteKey(
                createButtonStyle("white2_up", "white2_down", buttonSkin),
                wc.whiteC, ksm.d3, ksm.d4, ksm.d5, ksm.d6);

        wc.whiteE = new WhiteKey(
                createButtonStyle("white3_up", "white3_down", buttonSkin),
                wc.whiteD, ksm.e3, ksm.e4, ksm.e5, ksm.e6);

        wc.whiteF = new WhiteKey(
                createButtonStyle("white4_up", "white4_down", buttonSkin),
                wc.whiteE, ksm.f3, ksm.f4, ksm.f5, ksm.f6);

        wc.whiteG = new WhiteKey(
                createButtonStyle("white5_up", "white5_down", buttonSkin),
                wc.whiteF, ksm.g3, ksm.g4, ksm.g5, ksm.g6);
        // Only G gets an extra sound0, taken from ksm.g2 and set after construction.
        wc.whiteG.sound0 = ksm.g2;

        wc.whiteA = new WhiteKey(
                createButtonStyle("white6_up", "white6_down", buttonSkin),
                wc.whiteG, ksm.a3, ksm.a4, ksm.a5, ksm.a6);

        wc.whiteB = new WhiteKey(
                createButtonStyle("white7_up", "white7_down", buttonSkin),
                wc.whiteA, ksm.b3, ksm.b4, ksm.b5, ksm.b6);
    }

    /**
     * Skin.getDrawable throws if the atlas has no drawable by the given name, so a misspelt up or
     * down name fails here when the key is built.
     */
    private static Button.ButtonStyle createButtonStyle(String up, String down, Skin skin) {
        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
        buttonStyle.up = skin.getDrawable(up);
        buttonStyle.down = skin.getDrawable(down);
        return buttonStyle;
    }

    public static void constructBlackKeys(WorldController wc, Skin buttonSkin) {
        KeySoundManager ksm = wc.ksm;

        // No black key is built for E or B; the five built here follow C, D, F, G and A.
        wc.blackC = new BlackKey(
                createButtonStyle("dark1_up", "dark1_down", buttonSkin),
                wc.whiteC, ksm.c3_sharp, ksm.c4_sharp, ksm.c5_sharp, ksm.c6_sharp);

        wc.blackD = new BlackKey(
                createButtonStyle("dark2_up", "dark2_down", buttonSkin),
                wc.whiteD, ksm.d3_sharp, ksm.d4_sharp, ksm.d5_sharp, ksm.d6_sharp);

        wc.blackF = new BlackKey(
                createButtonStyle("dark3_up", "dark3_down", buttonSkin),
                wc.whiteF, ksm.f3_sharp, ksm.f4_sharp, ksm.f5_sharp, ksm.f6_sharp);

        wc.blackG = new BlackKey(
                createButtonStyle("dark4_up", "dark4_down", buttonSkin),
                wc.whiteG, ksm.g3_sharp, ksm.g4_sharp, ksm.g5_sharp, ksm.g6_sharp);

        wc.blackA = new BlackKey(
                createButtonStyle("dark5_up", "dark5_down", buttonSkin),
                wc.whiteA, ksm.a3_sharp, ksm.a4_sharp, ksm.a5_sharp, ksm.a6_sharp);
    }
}
