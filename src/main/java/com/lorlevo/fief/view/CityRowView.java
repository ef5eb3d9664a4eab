/*
 * Builds and draws one row of the city list from a SimpleCityBean. init loads the row UI from
 * city_row.bin, sets the city icon and precomputes the name, product type and bonus strings. It
 * also binds the four text components to one model that picks a string by label. paint draws the
 * row at the given point, with its cover focused when selected, and the pointer methods focus and
 * unfocus a button under the touch. init must run before getHeight, paint or the pointer methods,
 * since they use the components it looks up.
 */
package com.lorlevo.fief.view;

import com.common.valueObject.SimpleCityBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class CityRowView {

    /**
     * Public so the list can put the display name into its messages; init sets it to the name
     * followed by the scale name in parentheses.
     */
    public String cityName;
    private final String LABEL_COM = "城市行";
    private final String LABEL_TEXT_NAME = "地名";
    private final String LABEL_TEXT_PRODUCT = "生产类型";
    private final String LABEL_TEXT_OUTPUT = "生产数量";
    private final String LABEL_TEXT_FIEF = "封地数";
    private final String LABEL_COM_COVER = "面";
    private SimpleCityBean removeCityBean;
    private Component rowComponent;
    private UI ui;
    private String effectType;
    private String effectValue;
    private Component cover;
    private Object obj;

    public CityRowView(SimpleCityBean removeCityBean) {
        this.removeCityBean = removeCityBean;
    }

    private String getCityName() {
        return cityName;
    }

    /**
     * Shows current fiefs over a cap chosen by city type. Type 2 gives e.g. "12/3000", type 3
     * gives "4/20", and any other type gets a cap of 0, e.g. "1/0".
     */
    private String getFiefs() {
        int maxFiefs = 0;
        switch (removeCityBean.getType()) {
            case 2:
                maxFiefs = 3000;
                break;
            case 3:
                maxFiefs = 20;
                break;
        }
        return new StringBuffer().append(removeCityBean.getCurrFiefs()).append("/").
                append(maxFiefs).toString();
    }

    private String getProductCount() {
        return effectValue;
    }

    private String getProductType() {
        return effectType;
    }

    public int getHeight() {
        return rowComponent.getHeight();
    }

    public void init(Hashtable args, int width, DownloadListener listener) {
        try {
            ui = new UI(new StringBuffer().append(GameMIDlet.getUiPath()).append("city_row.bin").toString(),
                    args, PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, args);
            IconUtil.setToPaint(args, ui, CityInfo.getInstance().getIcon(removeCityBean.getType(), args), listener);
            //设置显示
            int cityId = removeCityBean.getId();
            cityName = CityInfo.getInstance().getName(cityId);
            // String.valueOf turns a null name into the text "null" rather than throwing.
            cityName = new StringBuffer(String.valueOf(cityName)).append("(").append(CityInfo.getInstance().getScaleName(removeCityBean.getType())).append(")").toString();
            effectType = CityInfo.getInstance().getProduct(removeCityBean.getEffectType());
            // The bonus is shown as a signed percentage, e.g. an effect number of 15 gives "+15%".
            effectValue = new StringBuffer().append("+").append(removeCityBean.getEffectNumber()).append("%").toString();
            TextModel model = new TextModel() {
                public String getText(TextComponent text) {
                    // Any label other than these four gets null.
                    return text.getLabel().equals(LABEL_TEXT_NAME) ? getCityName() :
                            text.getLabel().equals(LABEL_TEXT_PRODUCT) ? getProductType() :
                                    text.getLabel().equals(LABEL_TEXT_OUTPUT) ? getProductCount() :
                                            text.getLabel().equals(LABEL_TEXT_FIEF) ? getFiefs() : null;
                }
            };
            ((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(model);
            ((TextComponent) ui.getComponent(LABEL_TEXT_PRODUCT)).setModel(model);
            ((TextComponent) ui.getComponent(LABEL_TEXT_OUTPUT)).setModel(model);
            ((TextComponent) ui.getComponent(LABEL_TEXT_FIEF)).setModel(model);
            cover = ui.getComponent(LABEL_COM_COVER);
            rowComponent = ui.getComponent(LABEL_COM);
            rowComponent.setAllWidth(width);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void paint(Graphics g, int x, int y, boolean selected) {
        if (selected) {
            cover.getFocused();
        } else {
            cover.loseFocused();
        }
        // Subtracting the component's own offset puts its top-left corner at x, y.
        rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
    }

    public void pointerPressed(int x, int y) {
        // The origin is shifted by the row's offset, so x and y are taken in row coordinates; the
        // hit is kept in obj until release.
        obj = rowComponent.getTouchOn(0 - rowComponent.getX(), 0 - rowComponent.getY(), x, y);
        if (obj instanceof ButtonComponent) {
            ((ButtonComponent) obj).getFocused();
        }
    }

    public void pointerReleased(int x, int y) {
        Object tmp = rowComponent.getTouchOn(0 - rowComponent.getX(), 0 - rowComponent.getY(), x, y);
        if (tmp == obj && tmp instanceof ButtonComponent) {
            
        }
        // Focus set on press is cleared on release, whether or not the release lands on the same
        // button.
        if (obj instanceof ButtonComponent) {
            ((ButtonComponent) obj).loseFocused();
        }
    }
}
