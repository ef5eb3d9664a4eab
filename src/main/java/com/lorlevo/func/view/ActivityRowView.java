/*
 * Builds and draws one row of the activity list from a single ActivityBean. The constructor only
 * stores the bean. init must run before the getters, paint or the pointer methods. It loads the
 * row's UI from activity_row.bin, binds models that read the bean's name and finish flag, puts the
 * icon animation's frames into the shared image table and sets the row width. paint switches
 * between a selected and an unselected look on each call, and the pointer methods remember which
 * component a press landed on.
 */
package com.lorlevo.func.view;

import com.common.valueObject.ActivityBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.quest.object.ActivityInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ActivityRowView {
    /**
     * Labels name components inside the loaded row UI, and each lookup in init casts the result to
     * the component type that label is expected to hold.
     */
    private final String LABEL_COM = "行";
    private final String LABEL_ACTIVITY_COM = "活动行";
    
    private final String LABEL_CLIP_ICON = "图标";
    private final String LABEL_CLIP_ARROWS = "箭头";

    private final String LABEL_CHECKBOX_ISFINISH = "完成度";
    
    private final String LABEL_TEXT_NORMAL = "普通";
    private final String LABEL_TEXT_PRESS = "按下";

    private ButtonComponent activityCom;
    private ClipComponent arrowsCom;
    private Component rowCom;
    private UI ui;
    /**
     * Holds what the last press hit, so the release can be compared with it and the focus set by
     * the press can be dropped.
     */
    private Object obj;
    private ActivityBean activityBean;
    private TextComponent normalTextCom;
    private TextComponent pressTextCom;
    private ButtonComponent iconBtnCom;
    /**
     * Icon animation supplied by ActivityInfo; refreshAnimation steps it once per paint call.
     */
    private Animation icon;

    public ActivityRowView(ActivityBean activityBean) {
        this.activityBean = activityBean;
    }
    
    /**
     * Called from paint, so the icon is checked once for each frame in which the row is drawn;
     * when play() returns true the animation is reset. A null icon is skipped.
     */
    private void refreshAnimation() {
        if (icon != null) {
            if (icon.play()) {
                icon.reset();
            }
        }
    }

    /**
     * These getters read the root row component and need init to have run first.
     */
    public int getHeight() {
        return rowCom.getHeight();
    }

    public int getX() {
        return rowCom.getX();
    }

    public int getY() {
        return rowCom.getY();
    }

    /**
     * Order matters: the UI must be loaded and its resources fetched before any component is
     * looked up. If an IOException is thrown, the trace is only printed and every field assigned
     * after the failing step stays null.
     */
    public void init(Hashtable images, int w, DownloadListener listener) {
        try {
            ui = new UI(GameMIDlet.getUiPath() + "activity_row.bin", images, PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, images);
            
            // One model serves both captions, so the normal and pressed text always show the same
            // bean name; any other label gets an empty string.
            TextModel textModel = new TextModel() {
                @Override
                public String getText(TextComponent component) {
                    if (component.getLabel().equals(LABEL_TEXT_NORMAL) || component.getLabel().equals(LABEL_TEXT_PRESS)) {
                        return activityBean.getName();    
                    } else {
                        return "";
                    }
                }
            };
            normalTextCom = (TextComponent) ui.getComponent(LABEL_TEXT_NORMAL);
            normalTextCom.setModel(textModel);
            pressTextCom = (TextComponent) ui.getComponent(LABEL_TEXT_PRESS);
            pressTextCom.setModel(textModel);
            // The pressed caption starts hidden, and paint decides which caption shows from then
            // on.
            pressTextCom.setVisiable(false);
            
            CheckBoxModel checkBoxModel = new CheckBoxModel() {
                @Override
                public boolean isSelect(CheckBoxComponent component) {
                    if (component.getLabel().equals(LABEL_CHECKBOX_ISFINISH)) {
                        return activityBean.isFinish();    
                    } else {
                        return false;
                    }
                }
            };
            CheckBoxComponent checkBoxCom = (CheckBoxComponent) ui.getComponent(LABEL_CHECKBOX_ISFINISH);
            checkBoxCom.setModel(checkBoxModel);
            
            // 设置图标的动画图片
            icon = ActivityInfo.getInstance().getIcon(activityBean.getIcon(), images);
            // Each frame name of the icon animation is loaded through Load with the caller's
            // listener and stored in the shared image table under that same name.
            for (int i = 0; i < icon.getImageList().length; i++) {
                Image image = Load.getInstance().getImage(GameMIDlet.getPngPath() + icon.getImageList()[i], listener);
                images.put(icon.getImageList()[i], image);
            }
            
            ButtonModel buttonModel = new ButtonModel() {
                @Override
                public String getButtonText(ButtonComponent component) {
                    if (LABEL_ACTIVITY_COM.equals(component.getLabel())) {
                        return activityBean.getName();
                    } else {
                        return "";
                    }
                }

                @Override
                public void paintOnComponent(Component com, boolean isFocus, Graphics g, int absoluteX, int absoluteY, int x, int y) {
                }                
            };
            activityCom = (ButtonComponent) ui.getComponent(LABEL_ACTIVITY_COM);
            activityCom.setModel(buttonModel);
            arrowsCom = (ClipComponent) ui.getComponent(LABEL_CLIP_ARROWS);
            // Arrows appear only on the selected row, so they start hidden.
            arrowsCom.setVisiable(false);
            rowCom = ui.getComponent(LABEL_COM);
            // The row takes the width passed in, which ActivityView supplies as the list's content
            // width.
            rowCom.setAllWidth(w);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public void paint(Graphics g, int x, int y, boolean isSeleceted) {
        // Visibility is set on every call because the same row view is repainted as selected or
        // unselected while the list selection moves. Selected shows the arrows and the pressed
        // caption, and unselected shows the normal caption.
        if (isSeleceted) {
            activityCom.getFocused();
            arrowsCom.setVisiable(true);
            
            normalTextCom.setVisiable(false);
            pressTextCom.setVisiable(true);
        } else {
            activityCom.loseFocused();
            arrowsCom.setVisiable(false);
            
            normalTextCom.setVisiable(true);
            pressTextCom.setVisiable(false);
        }
        refreshAnimation();
        // The row component's own position is subtracted from the list position. For example, a
        // row at (4, 2) painted at (10, 30) passes (6, 28).
        rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
    }
    
    public void pointerPressed(int x, int y) {
        // Negative offsets of the row's own position are used for hit-testing, and the hit is kept
        // in obj for pointerReleased.
        obj = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
        if (obj instanceof ButtonComponent) {
            ((ButtonComponent) obj).getFocused();
        }
    }

    public void pointerReleased(int x, int y) {
        if (rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y) == obj) {
            if (obj instanceof ButtonComponent) {

            }
        }
        // A button focused by the press loses focus on release, whether or not the release lands
        // on it.
        if (obj instanceof ButtonComponent) {
            ((ButtonComponent) obj).loseFocused();
        }
    }
}
