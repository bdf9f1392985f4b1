/*
 * Queues the game's textures, atlases, UI skin, sounds and music with one libGDX AssetManager and
 * releases them together. load() only queues each path with its type; the manager reads the files
 * afterwards, as it is updated or told to finish. get() on a path, as Syne does, therefore works
 * only after loading completes and only for a path spelled exactly as queued here. dispose() ends
 * the lifetime of every asset at once, so no Sound, Texture or atlas fetched from the manager may
 * be used after it.
 */
package net.eltanix.game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;

/**
 * Wraps a single AssetManager so that all screens share one cache; implementing Disposable lets
 * the owner release everything through one dispose call.
 */
public class Assets implements Disposable{

    /**
     * The field is final, so the reference cannot be replaced after other classes, such as Syne
     * through game.assets.manager, start reading from it. Because it is public, callers use get
     * and the loading methods on it directly.
     */
    public final AssetManager manager = new AssetManager();

    //Get assets from file
    public void load ()
    {
        //playscreen atlases
        manager.load("playscreen/piano/key_black.pack", TextureAtlas.class);
        // Each atlas is queued as a TextureAtlas; the atlas loader also loads the page images the
        // atlas file names, so those images need no load call of their own.
        manager.load("playscreen/piano/key_white.pack", TextureAtlas.class);
        // This file ends in .atlas while its neighbours end in .pack; the class argument picks the
        // loader, so both are read as atlases.
        manager.load("playscreen/piano/keys_w.atlas", TextureAtlas.class);
        manager.load("playscreen/piano/keynotes.pack", TextureAtlas.class);
        manager.load("playscreen/lights.pack", TextureAtlas.class);

        //settings atlases
        manager.load("settings/onoff.pack", TextureAtlas.class);

        //choose song atlases
        manager.load("choosesong/newsongbutton.pack" , TextureAtlas.class);

        // Queue order only decides the order in which files are read; get resolves by path, so
        // moving these calls between groups does not change lookups.
        manager.load("playscreen/fighter/bigfighter.pack", TextureAtlas.class);
        manager.load("playscreen/fighter/lifebar.pack", TextureAtlas.class);

        manager.load("playscreen/note/note.pack", TextureAtlas.class);

        manager.load("playscreen/back_btn.pack" , TextureAtlas.class);
        manager.load("playscreen/statuses.pack" , TextureAtlas.class);

        manager.load("menu/trybiki_buttony.pack", TextureAtlas.class);
        // The valve sounds are queued as Sound, which libGDX decodes fully into memory, unlike the
        // single Music entry further down, which is streamed while it plays.
        manager.load("menu/valve1.ogg", Sound.class);
        manager.load("menu/valve2.ogg", Sound.class);
        manager.load("menu/valve3.ogg", Sound.class);

        //Splash screen textures
        manager.load("menu/start.pack", TextureAtlas.class);

        //HTP textures
        manager.load("howtoplay/screen1n.png", Texture.class);
        // The how-to-play images are separate Textures rather than atlas regions, each held as its
        // own texture until dispose.
        manager.load("howtoplay/screen2n.png", Texture.class);
        manager.load("howtoplay/screen3n.png", Texture.class);
        manager.load("howtoplay/shadow.png", Texture.class);
        manager.load("howtoplay/background.png", Texture.class);
        manager.load("howtoplay/arrow1.png", Texture.class);
        manager.load("howtoplay/arrow2.png", Texture.class);

        //Menu screen textures
        manager.load("menu/menu_bg.png", Texture.class);

        //Credits screen textures
        manager.load("credits/credits_bg.png", Texture.class);

        //Settings screen textures
        manager.load("settings/bg.png", Texture.class);

        //PlayScreen Textures
        manager.load("playscreen/bg.png", Texture.class);
        manager.load("playscreen/treble-clef.png", Texture.class);

        //Choose screen textures
        manager.load("choosesong/popuptest.png", Texture.class);
        manager.load("choosesong/background.png", Texture.class);

        //PlayScreen textures
        manager.load("playscreen/note/sharp.png", Texture.class);
        // sharp.png and dot.png are standalone textures outside the note atlas, so callers fetch
        // them by these exact paths.
        manager.load("playscreen/note/dot.png", Texture.class);
        manager.load("playscreen/piano/indicator.png", Texture.class);


        //Skin
        manager.load("skin/uiskin.json",Skin.class);

        //Enemy sounds
        manager.load("playscreen/fighter/sound/kick_c.ogg", Sound.class);
        manager.load("playscreen/fighter/sound/kick_c_s.ogg", Sound.class);
        manager.load("playscreen/fighter/sound/kick_d.ogg", Sound.class);
        manager.load("playscreen/fighter/sound/kick_d_s.ogg", Sound.class);
        manager.load("playscreen/fighter/sound/kick_e.ogg", Sound.class);
        manager.load("playscreen/fighter/sound/kick_f.ogg", Sound.class);
        manager.load("playscreen/fighter/sound/kick_f_s.ogg", Sound.class);
        manager.load("playscreen/fighter/sound/kick_g.ogg", Sound.class);
        manager.load("playscreen/fighter/sound/kick_g_s.ogg", Sound.class);
        manager.load("playscreen/fighter/sound/kick_a.ogg", Sound.class);
        manager.load("playscreen/fighter/sound/kick_a_s.ogg", Sound.class);
        manager.load("playscreen/fighter/sound/kick_b.ogg", Sound.class);
        manager.load("playscreen/fighter/sound/gethit.ogg", Sound.class);

        //music
        manager.load("nfmusic.ogg" , Music.class);

        //settings
        manager.load("settings/switch.ogg" , Sound.class);

        //PlayScreen Sound
        manager.load("playscreen/sound/gameover.ogg", Sound.class);
        manager.load("playscreen/sound/win.ogg", Sound.class);

        //Popup
        manager.load("choosesong/plop.ogg",Sound.class);

        //Piano playScreen
        manager.load("playscreen/piano/sound/c6.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/c6_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/d6.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/d6_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/e6.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/f6.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/f6_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/g6.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/g6_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/a6.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/a6_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/b6.ogg" , Sound.class);

        // Each octave block, this one and those for octaves 6, 4 and 3, lists the same twelve
        // names in the same order. That gives 4 × 12 = 48 files, and g2 at the end makes 49 piano
        // sounds in this folder.
        manager.load("playscreen/piano/sound/c5.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/c5_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/d5.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/d5_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/e5.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/f5.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/f5_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/g5.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/g5_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/a5.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/a5_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/b5.ogg" , Sound.class);

        manager.load("playscreen/piano/sound/c4.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/c4_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/d4.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/d4_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/e4.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/f4.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/f4_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/g4.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/g4_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/a4.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/a4_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/b4.ogg" , Sound.class);

        manager.load("playscreen/piano/sound/c3.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/c3_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/d3.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/d3_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/e3.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/f3.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/f3_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/g3.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/g3_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/a3.ogg" , Sound.class);
        // This is the a3_sharp Sound that Syne fetches for its chords, while its a3 and c3 come
        // from the bg folder below. Both folders can hold a file with the same name because the
        // manager's keys are full paths.
        manager.load("playscreen/piano/sound/a3_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/b3.ogg" , Sound.class);
        // g2 is the only octave-2 file in this folder and stands alone after the octave-3 block.
        manager.load("playscreen/piano/sound/g2.ogg" , Sound.class);

        //Piano sound background changes
        manager.load("playscreen/piano/sound/bg/a3.ogg" , Sound.class);
        // The bg folder has twelve entries; Syne reads a3, c3 and f2 from it.
        manager.load("playscreen/piano/sound/bg/ad.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/bg/ae.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/bg/af.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/bg/ag.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/bg/b3.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/bg/c3.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/bg/c4.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/bg/d2.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/bg/f2.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/bg/f3_sharp.ogg" , Sound.class);
        manager.load("playscreen/piano/sound/bg/g3.ogg" , Sound.class);
    }

    @Override
    public void dispose() {
        // AssetManager.dispose unloads every asset it holds, including the Sounds that Syne's
        // notes keep references to; call it only once nothing will draw or play them again.
        manager.dispose();
    }

}
