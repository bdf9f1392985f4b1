/*
 * Creates menu click areas. Each method builds a Button with an empty ButtonStyle, which draws
 * nothing, and sets only its size and bottom-left position in stage units. The button therefore
 * works as an invisible hit area over art drawn elsewhere. None of the methods reads its skin
 * argument, and no listener is added here, so clicks do nothing until one is attached.
 */
package net.eltanix.game.factories;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class MenuButtonFactory {

    /**
     * Spans x 560 to 628 and y 60 to 116. The right arrow starts at x 680, leaving a 52 unit gap
     * between the two.
     */
    public static Button createLeftArrowButton(Skin skin) {
        Button leftArrowButton = new Button(new Button.ButtonStyle());
        leftArrowButton.setWidth(68);
        leftArrowButton.setHeight(56);
        leftArrowButton.setX(560);
        leftArrowButton.setY(60);

        return leftArrowButton;
    }

    public static Button createRightArrowButton(Skin skin) {
        Button rightArrowButton = new Button(new Button.ButtonStyle());
        rightArrowButton.setWidth(68);
        rightArrowButton.setHeight(56);
        rightArrowButton.setX(680);
        rightArrowButton.setY(60);

        return rightArrowButton;
    }

    /**
     * Spans x 420 to 620 along the bottom edge, from y 0 to 57.
     */
    public static Button createCreditsOnBottomButton(Skin skin) {
        Button creditsOnBottomButton = new Button(new Button.ButtonStyle());
        creditsOnBottomButton.setWidth(200);
        creditsOnBottomButton.setHeight(57);
        creditsOnBottomButton.setX(420);
        creditsOnBottomButton.setY(0);

        return creditsOnBottomButton;
    }

    /**
     * Tall area covering x 120 to 321 and y 75 to 432.
     */
    public static Button createCreditsOnDudeButton(Skin skin) {
        Button creditsOnDudeBtn = new Button(new Button.ButtonStyle());
        creditsOnDudeBtn.setWidth(201);
        creditsOnDudeBtn.setHeight(357);
        creditsOnDudeBtn.setX(120);
        creditsOnDudeBtn.setY(75);

        return creditsOnDudeBtn;
    }

    /**
     * Settings sits at y 55 under how-to-play at y 155 on the same screen: 55 + 97 = 152 leaves a
     * 3 unit gap, so moving either can make the areas overlap.
     */
    public static Button createSettingsButton(Skin skin) {
        Button settingsButton = new Button(new Button.ButtonStyle());
        settingsButton.setWidth(361);
        settingsButton.setHeight(97);
        settingsButton.setX(350);
        settingsButton.setY(55);

        return settingsButton;
    }

    /**
     * The three toggles stack with 20 unit gaps: screen at y 152 to 212, fighter sounds at 232 to
     * 292 and music at 312 to 372. Music is narrower and starts at x 200, but all three end at x
     * 610.
     */
    public static Button createMusicToggleButton(Skin skin) {
        Button toggleButton = new Button(new Button.ButtonStyle());
        toggleButton.setWidth(410);
        toggleButton.setHeight(60);
        toggleButton.setX(200);
        toggleButton.setY(312);

        return toggleButton;
    }

    public static Button createScreenToggleButton(Skin skin) {
        Button toggleButton = new Button(new Button.ButtonStyle());
        toggleButton.setWidth(510);
        toggleButton.setHeight(60);
        toggleButton.setX(100);
        toggleButton.setY(152);

        return toggleButton;
    }

    public static Button createFighterSoundsToggleButton(Skin skin) {
        Button toggleButton = new Button(new Button.ButtonStyle());
        toggleButton.setWidth(510);
        toggleButton.setHeight(60);
        toggleButton.setX(100);
        toggleButton.setY(232);

        return toggleButton;
    }

    /**
     * Spans x 350 to 708 and y 250 to 347. How-to-play, at y 155 with height 97, reaches y 252,
     * two units into this range.
     */
    public static Button createPlayButton(Skin skin) {
        Button playButton = new Button(new Button.ButtonStyle());
        playButton.setWidth(358);
        playButton.setHeight(97);
        playButton.setX(350);
        playButton.setY(250);

        return playButton;
    }

    public static Button createHowToPlayButton(Skin skin) {
        Button howToPlayButton = new Button(new Button.ButtonStyle());
        howToPlayButton.setWidth(358);
        howToPlayButton.setHeight(97);
        howToPlayButton.setX(350);
        howToPlayButton.setY(155);

        return howToPlayButton;
    }
}
