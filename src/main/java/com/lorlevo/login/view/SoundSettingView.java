/*
 * Asks whether sound should be on, stores the answer in MediaManager, and moves to the next
 * screen. Either button removes this view and pushes a login view when GameMIDlet.isMinMachineType
 * is set, and a SlashView otherwise. The logo clip is shown only if the plugin asks for it.
 */
package com.lorlevo.login.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.SlashView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.plugin.PluginFactory;

import java.util.Hashtable;

public class SoundSettingView extends DefaultView {
    private final String LABEL_BUTTON_YES = "是";
    private final String LABEL_BUTTON_NO = "否";
    private final String LABEL_CLIP_LOGO = "移动LOGO";

    public SoundSettingView() {
        super("sound_setting.bin");
    }

    protected void init(UI ui, Hashtable imageCache, int bgIndex, int type) {
        Component logoComponent = ui.getComponent(LABEL_CLIP_LOGO);

        // Logo visibility is set once, from the plugin, when the view initialises.
        logoComponent.setVisiable(PluginFactory.getPlugin().isShowLogoInSoundSettingView());

    }

    protected void touchAction(Object object) {
        if (object instanceof ButtonComponent) {
            ButtonComponent buttonComponent = (ButtonComponent) object;

            // The constant is compared first, so a button with a null label matches neither branch
            // and is ignored.
            if (LABEL_BUTTON_YES.equals(buttonComponent.getLabel())) {
                MediaManager.getInstance().setSoundOn(true);

                getParent().removeView(this);
                // Devices flagged as min machine type skip the SlashView and go straight to login.
                if (GameMIDlet.isMinMachineType) {
                    getParent().removeView(this);
                    getParent().addView(LoginViewFactory.createLoginView());
                } else {
                    getParent().removeView(this);
                    getParent().addView(new SlashView());
                }

            } else if (LABEL_BUTTON_NO.equals(buttonComponent.getLabel())) {
                // "No" turns sound off and then follows the same navigation as "yes".
                MediaManager.getInstance().setSoundOn(false);

                getParent().removeView(this);
                if (GameMIDlet.isMinMachineType) {
                    getParent().removeView(this);
                    getParent().addView(LoginViewFactory.createLoginView());
                } else {
                    getParent().removeView(this);
                    getParent().addView(new SlashView());
                }
            }
        }
    }
}
