/*
 * Shows a hero's portrait. setBean looks up the icon animation and the quality background
 * animation, requests every image each one needs into the shared images table, and gives the icon
 * clip component a model that paints both through HeroUtil.paintIcon.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.bralavio.animation.Animation;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroBeanView {

	
	private String LABEL_CLIP_ICON="图标";

	protected HeroBean heroBean;
	
	public void setBean(HeroBean bean,UI ui,Hashtable images,DownloadListener service) {
		
		this.heroBean = bean;
		
		final Animation icon = HeroInfo.getInstance().getIcon(bean.getIconId(),images);
		final Animation bgIcon = HeroInfo.getInstance().getBGIcon(bean.getQuality(),images);
		
		// Each frame image is loaded by file name and stored under that same name, replacing any
		// entry already there. service is passed to the loader as its listener.
		for (int i = 0; i < icon.getImageList().length; i++) {
			images.put(icon.getImageList()[i],Load.getInstance().getImage(
					GameMIDlet.getPngPath() + icon.getImageList()[i],
					service));
		}
		
		for (int i = 0; i < bgIcon.getImageList().length; i++) {
			images.put(bgIcon.getImageList()[i],Load.getInstance().getImage(
					GameMIDlet.getPngPath() + bgIcon.getImageList()[i],
					service));
		}
		
		// The anonymous model captures the two animations, so each later repaint uses the ones
		// from this call.
		ComponentModel model = new ComponentModel() {

			public void paintOnComponent(Component arg0, boolean arg1,
					Graphics arg2, int arg3, int arg4, int arg5, int arg6) {
				HeroUtil.paintIcon(arg2, icon, bgIcon, arg3, arg4,arg5,arg6);
				
			}
		};
		
		((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel(model);
	}

}
