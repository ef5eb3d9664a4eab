/*
 * Provides a dialog that moves the map either to a city found by name on the server or straight to
 * typed coordinates. Button texts are read back from the name, x and y fields, which the
 * text-input listeners fill. A name search pushes a loading view and sends a request. The response
 * handler, registered in init and removed in release, pops that view and then either moves the map
 * or shows a dialog. A coordinate search closes this view and moves the map without any request.
 */
package com.lorlevo.map.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.map.SearchCityResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class SearchView extends DefaultView implements ButtonModel {
	private final String LABEL_BUTTON_NAME="城池名";
	private final String LABEL_BUTTON_X="X坐标";
	private final String LABEL_BUTTON_Y="Y坐标";
	
	private final String LABEL_BUTTON_NAME_SEARCH="按名字搜索";
	private final String LABEL_BUTTON_POSITION_SEARCH="按坐标搜索";
	private final String LABEL_BUTTON_CLOSE="关闭";
	
	private String name;
	private int x;
	private int y;
	private String notFoundFormat;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onMapSearchCityRes(SearchCityResponse res) {
			// Pops the top view, which is the LoadingView pushed when the request was sent.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				if(res.getCity() != null){
					// On a hit, the next top view is also removed before the map is centred on the
					// city's coordinates.
					getParent().removeView(getParent().getCurrentView());
					control.setViewToCity(res.getCity().getX(), res.getCity().getY());
				}else{
					// The not-found text has its ${name} placeholder replaced by the name that was
					// searched.
					String message = TextUtil.replace(notFoundFormat, "${name}", name);
					getParent().addView(new InfoDialogView(message));
				}
			}else{
				// Any result other than 1 shows the server's error message in a dialog.
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	private MapViewControl control;
	
	public SearchView(MapViewControl control){
		super("map_search.bin");
		this.control = control;
	}
	
	public String getButtonText(ButtonComponent button) {
		if(LABEL_BUTTON_X.equals(button.getLabel())){
			return String.valueOf(x);
		}else if(LABEL_BUTTON_Y.equals(button.getLabel())){
			return String.valueOf(y);
		}else if(LABEL_BUTTON_NAME.equals(button.getLabel())){
			return name;
		}
		// Any other button gets empty text.
		return "";
	}
	
	protected void init(UI ui, Hashtable pool, int width, int height) {
		// Registered here and removed in release, so search responses reach this view between
		// those two calls.
		EventHandlerManager.getInstance().addHandler(handler);
		try{
			notFoundFormat = Properties.create(GameMIDlet.getLanguagePath()+"ui-map.properties", "UTF-8").getProperties("找不到城池");
		}catch(IOException e){
			e.printStackTrace();
		}
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_X)).setModel(this);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_Y)).setModel(this);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_NAME)).setModel(this);
	}
	
	/**
	 * Nothing is drawn over the buttons; their content comes from getButtonText.
	 */
	public void paintOnComponent(Component component, boolean parentInFocus, Graphics g, int x, int y, int width, int height) {

	}
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	protected void touchAction(Object target) {
		if(target instanceof Component){
			Component com = (Component)target;
			if(LABEL_BUTTON_CLOSE.equals(com.getLabel())) {
				getParent().removeView(this);
				return;
			} else if(LABEL_BUTTON_NAME.equals(com.getLabel())){
				TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {
					public void input(String text) {
						name = text;
					}
				});
				input.toInput(0, 4, name);
			}else if(LABEL_BUTTON_X.equals(com.getLabel())){
				TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {
					public void input(String text) {
						// Null or empty input leaves the coordinate unchanged.
						if(text != null && text.length() > 0){
							x = Integer.parseInt(text);
						}
					}
				});
				input.toInput(1, 4, String.valueOf(x));
			}else if(LABEL_BUTTON_Y.equals(com.getLabel())){
				TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {
					public void input(String text) {
						if(text != null && text.length() > 0){
							y = Integer.parseInt(text);
						}
					}
				});
				input.toInput(1, 4, String.valueOf(y));
			}else if(LABEL_BUTTON_NAME_SEARCH.equals(com.getLabel())){
				getParent().addView(new LoadingView());
				// The reply arrives through onMapSearchCityRes in the handler above.
				GameMIDlet.getGameNet().getFactory().map_searchCity(name);
			}else if(LABEL_BUTTON_POSITION_SEARCH.equals(com.getLabel())){
				// There is no server round trip here: the view closes and the map moves to the
				// typed x and y as they stand.
				getParent().removeView(this);
				control.setViewToCity(x, y);
			}
		}
	}
}
