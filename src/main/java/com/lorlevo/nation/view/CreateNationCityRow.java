/*
 * Draws one city row in the create-nation list and reports presses of its create button. The owner
 * builds it with a city and a NationCityRowModel, then calls init once to load the row layout, the
 * names and the icon. After that it uses getHeight, paint and the pointer methods, which rely on
 * components set in init. Press and release are paired through obj, so the model's createNation
 * fires only when both land on the same create button.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.SimpleCityBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class CreateNationCityRow {

    private SimpleCityBean cityBean;
    private Component rowComponent;
    /**
     * Overlay whose focus paint switches to show the row's focused state.
     */
    private Component cover;

    private UI ui;
    private NationCityRowModel model;

    private final String LABEL_COM = "行";
    private final String LABEL_TEXT_CITY_NAME = "城市名称";
    private final String LABEL_TEXT_NATION_NAME = "国家名称";
    private final String LABEL_CLIP_ICON = "图标";
    private final String LABEL_COM_COVER = "面";
    private final String LABEL_BUTTON_CREATE = "建国";
    private String cityName;
    private String nationName;
    /**
     * Component hit by the last pointerPressed, compared again on release.
     */
    private Object obj;

    public CreateNationCityRow(SimpleCityBean cityBean, NationCityRowModel model) {
        this.cityBean = cityBean;
        this.model = model;
    }

    public int getHeight() {
        return this.rowComponent.getHeight();
    }

    /**
     * widh is the list width the row is stretched to. listener receives the image downloads
     * started for the icon frames.
     */
    public void init(Hashtable images, int widh, DownloadListener listener) {
        try {
            this.ui = new UI(GameMIDlet.getUiPath() + "nation_create_row.bin", images, PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, images);
            this.cityName = CityInfo.getInstance().getName(this.cityBean.getId());
            this.nationName = NationInfo.getInstance().getName(this.cityBean.getNationId());
            // One text model serves both name fields, choosing by label. Any other label gets an
            // empty string.
            TextModel textModel = new TextModel() {
                public String getText(final TextComponent component) {
                    if (component.getLabel().equals(LABEL_TEXT_CITY_NAME)) {
                        return cityName;
                    } else if (component.getLabel().equals(LABEL_TEXT_NATION_NAME)) {
                        return nationName;
                    }
                    return "";
                }
            };
            ((TextComponent) this.ui.getComponent(LABEL_TEXT_CITY_NAME)).setModel(textModel);
            ((TextComponent) this.ui.getComponent(LABEL_TEXT_NATION_NAME)).setModel(textModel);

            this.cover = this.ui.getComponent(LABEL_COM_COVER);
            this.rowComponent = this.ui.getComponent(LABEL_COM);
            this.rowComponent.setAllWidth(widh);

            final Animation icon = CityInfo.getInstance().getIcon(this.cityBean.getType(), images);
            // Each icon frame image is requested and stored in the shared images table under its
            // file name, where the animation can find it.
            for (int i = 0; i < icon.getImageList().length; i++) {
                images.put(icon.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath() + icon.getImageList()[i],
                        listener));
            }
            ComponentModel iconModel = new ComponentModel() {
                public void paintOnComponent(Component component, boolean focused, Graphics g, int x, int y, int w, int h) {
                    // Centers the icon horizontally and aligns its bottom with the clip's bottom.
                    // For example, with w 100 and frame width 40, it is drawn at x plus 30.
                    icon.paint(g, x + (w - icon.getWidth(0)) / 2, y + h - icon.getHeight(0), 0);
                }
            };
            ((ClipComponent) this.ui.getComponent(LABEL_CLIP_ICON)).setModel(iconModel);

        } catch (IOException e) {
            // On a load failure the error is printed, and any component not yet assigned stays
            // null.
            e.printStackTrace();
        }
    }

    public void paint(Graphics g, int x, int y, boolean focused) {
        if (focused) {
            this.cover.getFocused();
        } else {
            this.cover.loseFocused();
        }
        // Subtracting the row component's own offset draws its top-left corner at x,y.
        this.rowComponent.paint(g, x - this.rowComponent.getX(), y - this.rowComponent.getY());
    }

    public void pointerPressed(int x, int y) {
        // Coordinates are treated as row-relative, so the row origin is cancelled the same way as
        // in paint.
        obj = this.rowComponent.getTouchOn(-this.rowComponent.getX(), -this.rowComponent.getY(), x, y);
        if (obj instanceof ButtonComponent) {
            ((ButtonComponent) obj).getFocused();
        }
    }

    public void pointerReleased(int x, int y) {
        // A release counts only on the same component that was pressed, so sliding off the button
        // before releasing cancels it.
        if (this.rowComponent.getTouchOn(-this.rowComponent.getX(), -this.rowComponent.getY(), x, y) == obj) {
            if (obj instanceof ButtonComponent) {
                if (((ButtonComponent) obj).getLabel().equals(LABEL_BUTTON_CREATE)) {
                    if (model != null) {
                        model.createNation(cityBean);
                    }
                }
            }
        }
        // Focus is cleared whether or not the action fired.
        if (obj instanceof ButtonComponent) {
            ((ButtonComponent) obj).loseFocused();
        }
    }

}
