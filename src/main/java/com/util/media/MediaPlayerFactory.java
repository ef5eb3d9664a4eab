package com.util.media;

import android.content.Context;

import com.renvato.asbz.mi.R;

/**
 * Makes players for the game's sound ids: 0 login, 1 town and 2 battle music; 3 building started,
 * 4 building finished, 10 troops sent, 11 equipment strengthened, 13 map/fief switch, 14 award box;
 * the other ids are the battle sounds that the battle properties name.
 */
public class MediaPlayerFactory {

	/** Raw sound of each id. */
	private static final int[] SOUNDS = { R.raw.login, R.raw.town, R.raw.battle, R.raw.building_construction,
			R.raw.building_complete, R.raw.click, R.raw.arrow, R.raw.big_arrow, R.raw.attack1, R.raw.rock,
			R.raw.fight, R.raw.equip_up, R.raw.effect1, R.raw.stage_switch, R.raw.box, R.raw.win, R.raw.lose,
			R.raw.dead_house, R.raw.move_house };

	private static Context context;

	public static void init(Context c) {
		context = c.getApplicationContext();
	}

	/** null for an id with no sound. */
	public static MediaPlayer create(int media) {
		if (context == null || media < 0 || media >= SOUNDS.length) {
			return null;
		}
		return new MediaPlayer(context, media, SOUNDS[media]);
	}

	public static boolean isSupportVoice() {
		return context != null;
	}
}
