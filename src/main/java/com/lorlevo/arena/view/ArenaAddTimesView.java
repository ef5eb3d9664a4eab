/*
 * Lets the player choose with a slider how many extra arena challenges to buy with gold, then
 * confirms and sends the purchase. init binds the gold text and buy button, derives the slider
 * maximum from current gold and the per-time price, loads the message templates and registers the
 * network handler that release removes. Pressing buy opens a confirm dialog. Confirming shows a
 * loading view and sends athletics_addMaxTimes with the chosen count, and the handler closes the
 * top layer and reports the result.
 */
package com.lorlevo.arena.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.athletics.AthleticsPageResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.arena.object.ArenaViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class ArenaAddTimesView extends SliderView implements TextModel {
	private final String LABEL_TEXT_GOLD = "黄金";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_BUY = "购买";
	private int gold;
	private int maxNum;
	private int num;
	private ButtonComponent buyTimesButton;

	public ArenaAddTimesView() {
		super("arena_add_times.bin");
	}

	@Override
	public long getMaxNum(SliderComponent component) {
		return maxNum;
	}

	@Override
	public long getNum(SliderComponent component) {
		return num;
	}

	@Override
	public void setNum(long l, SliderComponent component) {
		num = (int) l;
		if (l == 0) {
			buyTimesButton.setEnable(false);
		} else {
			buyTimesButton.setEnable(true);
		}
	}

	@Override
	public String getText(TextComponent component) {
		// Only the gold label gets a value; any other text component bound to this model shows an
		// empty string.
		if (component.getLabel().equals(LABEL_TEXT_GOLD)) {
			return String.valueOf(gold);
		}
		return "";
	}

	public void touchAction(Object source) {
		if (source instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) source;
			if (com.getLabel() != null) {
				if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (com.getLabel().equals(LABEL_BUTTON_BUY)) {
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {

						@Override
						public void confirmAction(ConfirmDialogView view) {
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory()
									.athletics_addMaxTimes(num);
						}

						@Override
						public String getTip() {
                            // Total cost is the per-time price times the chosen count, e.g. 50
                            // gold each for 3 times gives 150, which replaces ${gold} while 3
                            // replaces ${num}.
                            int price = ArenaViewManager.getInstance()
                                    .getAddAthleTimesGold() * num;
                            return TextUtil.replace(TextUtil.replace(
                                    addTimesConfirmFormat, "${gold}", String
                                            .valueOf(price)), "${num}", String
                                    .valueOf(num));
                            
                        }
				        
				    }));
				}
			}
		}
		// The superclass still receives every touch, including the ones handled above.
		super.touchAction(source);
	}

	private ClientEventHandler handler =new ClientEventHandler() {
        
        @Override
        public void onAthleticsAddMaxTimesRes(AthleticsPageResponse response) {
            AthleticsPageResponse res = response;
            // Drops the parent's topmost view, the loading layer pushed by confirmAction, before
            // showing either outcome.
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                getParent().removeView(ArenaAddTimesView.this);
                // Recomputed from the current slider count, the same way as the confirm tip.
                int price = ArenaViewManager.getInstance().getAddAthleTimesGold()
                        * num;
                String msg = TextUtil.replace(TextUtil.replace(addTimesSuccessFormat,"${gold}", String.valueOf(price)),"${num}", String.valueOf(num));
                getParent().addView(new InfoDialogView(msg));
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
    };
	private String addTimesConfirmFormat;
	private String addTimesSuccessFormat;

	protected void init(UI ui, Hashtable resources, int viewWidth, int viewHeight) {
	    EventHandlerManager.getInstance().addHandler(handler);
		gold = Resources.getInstance().getBean().getGold();
		// Integer division floors the maximum, e.g. 250 gold at 60 per time allows 4.
		maxNum = gold / ArenaViewManager.getInstance().getAddAthleTimesGold();
		try {
            Properties proper = Properties.create(GameMIDlet.getLanguagePath() + "ui-arena.properties","UTF-8");
            addTimesConfirmFormat = proper.getProperties("增加挑战次数");
            addTimesSuccessFormat = proper.getProperties("增加挑战次数成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
		((TextComponent)ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
		// Kept because setNum toggles it; it is assigned before super.init, so it exists once the
		// superclass initialisation runs.
		this.buyTimesButton = (ButtonComponent)ui.getComponent(LABEL_BUTTON_BUY);
		super.init(ui, resources, viewWidth, viewHeight);
	}

	@Override
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

}
