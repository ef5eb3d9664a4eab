/*
 * Shows a city's road and wall durability as current/max and lets the player repair either one
 * with food or with gold. Each of the four repair buttons opens a FixCityDialogView. It is fed by
 * an anonymous FixCityDialogModel that supplies per-unit cost, contribution points and a cap on
 * the amount. The model's fix method pushes a LoadingView, stores the amount in requestNum and
 * sends the server request. The handler registered in the constructor receives the matching
 * response, pops the loading view, adds the amount to the bean, rebuilds the display string and
 * shows a success or error dialog. release removes the handler.
 */
package com.lorlevo.city.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.MapCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class FixCityView extends DefaultView implements TextModel, TextFieldModel {

    /**
     * These labels are compared with getLabel() of the components passed to getText and
     * touchAction, and used as keys for ui.getComponent, so they must equal the component labels
     * in the layout.
     */
    private String LABEL_TEXT_TITLE = "标题";
    private String LABEL_TEXT_WALL = "城墙耐久度";
    private String LABEL_TEXT_ROAD = "道路耐久度";
    private String LABEL_TEXT_FIELD_DES = "说明";

    private String LABEL_BUTTON_WALL_FIX = "修理城墙";
    private String LABEL_BUTTON_WALL_QUICK_FIX = "快速修理城墙";
    private String LABEL_BUTTON_ROAD_FIX = "修理道路";
    private String LABEL_BUTTON_ROAD_QUICK_FIX = "快速修理道路";
    private String LABEL_BUTTON_CLOSE = "关闭";

    private MapCityBean bean;
    private String title;
    private String road;
    private String wall;
    private String des;

    /**
     * fixType is indexed by ROAD/WALL and costType by FOOD/GOLD; fixDes uses both, as fixDes[fix
     * index][cost index].
     */
    private String[] fixType = new String[2];
    private final int ROAD = 0;
    private final int WALL = 1;

    private String[] costType = new String[2];
    private final int FOOD = 0;
    private final int GOLD = 1;

    private String[][] fixDes = new String[2][2];

    /**
     * Copied from the bean once in the constructor and used as the denominator of the display
     * strings and in every cap calculation.
     */
    private int roadMax;
    private int wallMax;

    /**
     * Success message template whose ${cost.num}, ${cost.type}, ${fix.num}, ${fix.type} and
     * ${point} placeholders are filled separately by each response callback.
     */
    private String fixSuccessTmp;

    private TextFieldComponent descTextField;

    /**
     * Each callback first removes the current view, which is expected to be the LoadingView pushed
     * by fix(), and then shows either the filled success message or the server's error text. On
     * success the bean is updated locally by requestNum rather than re-read from the server.
     */
    private ClientEventHandler handler = new ClientEventHandler() {

        // Food road repair costs 360 food and gives 6 points per unit; for requestNum 5 the
        // message shows 1800 food and 30 points. The long literals keep the products in long
        // arithmetic.
        public void onCityConstructRoadsRes(CommonResponse commonResponse) {
            getParent().removeView(getParent().getCurrentView());
            if (commonResponse.get_ok() == 1) {
                bean.setRoad(bean.getRoad() + requestNum);
                road = new StringBuffer().append(bean.getRoad()).append("/").append(roadMax).toString();

                String message = fixSuccessTmp;
                message = TextUtil.replace(message, "${cost.num}", String.valueOf(360L * requestNum));
                message = TextUtil.replace(message, "${cost.type}", costType[FOOD]);
                message = TextUtil.replace(message, "${fix.num}", String.valueOf(requestNum));
                message = TextUtil.replace(message, "${fix.type}", fixType[ROAD]);
                message = TextUtil.replace(message, "${point}", String.valueOf(6L * requestNum));

                getParent().addView(new InfoDialogView(message));
            } else {
                getParent().addView(new InfoDialogView(commonResponse.get_errorMsg()));
            }
        }

        // Gold cost is requestNum divided by 3, rounded up: 7 gives 2 with remainder 1, so 3 gold.
        public void onCityConstructRoadsByGoldRes(CommonResponse commonResponse) {
            getParent().removeView(getParent().getCurrentView());
            if (commonResponse.get_ok() == 1) {
                bean.setRoad(bean.getRoad() + requestNum);
                road = new StringBuffer().append(bean.getRoad()).append("/").append(roadMax).toString();

                int count = requestNum / 3;
                if (requestNum % 3 > 0) {
                    count += 1;
                }

                String message = fixSuccessTmp;
                message = TextUtil.replace(message, "${cost.num}", String.valueOf(count));
                message = TextUtil.replace(message, "${cost.type}", costType[GOLD]);
                message = TextUtil.replace(message, "${fix.num}", String.valueOf(requestNum));
                message = TextUtil.replace(message, "${fix.type}", fixType[ROAD]);
                message = TextUtil.replace(message, "${point}", String.valueOf(6L * requestNum));

                getParent().addView(new InfoDialogView(message));
            } else {
                getParent().addView(new InfoDialogView(commonResponse.get_errorMsg()));
            }
        }

        // Food wall repair costs 60 food and gives 1 point per unit; requestNum 4 shows 240 food
        // and 4 points.
        public void onCityConstructWallsRes(CommonResponse commonResponse) {
            getParent().removeView(getParent().getCurrentView());
            if (commonResponse.get_ok() == 1) {
                bean.setWall(bean.getWall() + requestNum);
                wall = new StringBuffer().append(bean.getWall()).append("/").append(wallMax).toString();

                String message = fixSuccessTmp;
                message = TextUtil.replace(message, "${cost.num}", String.valueOf(60L * requestNum));
                message = TextUtil.replace(message, "${cost.type}", costType[FOOD]);
                message = TextUtil.replace(message, "${fix.num}", String.valueOf(requestNum));
                message = TextUtil.replace(message, "${fix.type}", fixType[WALL]);
                message = TextUtil.replace(message, "${point}", String.valueOf(1L * requestNum));

                getParent().addView(new InfoDialogView(message));
            } else {
                getParent().addView(new InfoDialogView(commonResponse.get_errorMsg()));
            }
        }

        // Gold cost is requestNum divided by 10, rounded up: 25 gives 2 with remainder 5, so 3
        // gold.
        public void onCityConstructWallsByGoldRes(CommonResponse commonResponse) {
            getParent().removeView(getParent().getCurrentView());
            if (commonResponse.get_ok() == 1) {
                bean.setWall(bean.getWall() + requestNum);
                wall = new StringBuffer().append(bean.getWall()).append("/").append(wallMax).toString();

                int count = requestNum / 10;
                if (requestNum % 10 > 0) {
                    count += 1;
                }

                String message = fixSuccessTmp;
                message = TextUtil.replace(message, "${cost.num}", String.valueOf(count));
                message = TextUtil.replace(message, "${cost.type}", costType[GOLD]);
                message = TextUtil.replace(message, "${fix.num}", String.valueOf(requestNum));
                message = TextUtil.replace(message, "${fix.type}", fixType[WALL]);
                message = TextUtil.replace(message, "${point}", String.valueOf(1L * requestNum));

                getParent().addView(new InfoDialogView(message));
            } else {
                getParent().addView(new InfoDialogView(commonResponse.get_errorMsg()));
            }
        }
    };

    /**
     * Registers the response handler as soon as the view exists, so responses can arrive before or
     * after init; release is the matching unregister.
     */
    public FixCityView(MapCityBean cityBean) {
        super("fix_city.bin");
        this.bean = cityBean;
        this.wallMax = bean.getMaxWall();
        this.roadMax = bean.getMaxRoad();
        EventHandlerManager.getInstance().addHandler(handler);
    }

    /**
     * Shared between each model's fix(), which sets it just before sending, and the response
     * callbacks, which read it; it holds only the most recent request's amount.
     */
    private int requestNum;

    /**
     * Returns the description loaded by init, which is null until then or if loading failed.
     */
    public String getContent(TextFieldComponent textFieldComponent) {
        return des;
    }

    /**
     * Answers the three text components by label; any other label gets null.
     */
    public String getText(TextComponent textComponent) {
        if (textComponent.getLabel().equals(LABEL_TEXT_ROAD)) {
            return road;
        } else if (textComponent.getLabel().equals(LABEL_TEXT_WALL)) {
            return wall;
        } else if (textComponent.getLabel().equals(LABEL_TEXT_TITLE)) {
            return title;
        }
        return null;
    }

    /**
     * Binds this view as model to the three text components and the description field, then loads
     * ui-city.properties from the language path as UTF-8. If an IOException occurs, its trace is
     * printed and every string not yet loaded stays null.
     */
    protected void init(UI ui, Hashtable hash, int width, int height) {
        try {

            ((TextComponent) ui.getComponent(LABEL_TEXT_ROAD)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_WALL)).setModel(this);
            ((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
            ((TextFieldComponent) ui.getComponent(LABEL_TEXT_FIELD_DES)).setModel(this);

            descTextField = ((TextFieldComponent) ui.getComponent(LABEL_TEXT_FIELD_DES));

            Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-city.properties", "utf-8");

            title = properties.getProperties("fix_city.标题");

            for (int i = 0; i < costType.length; i++) {
                costType[i] = properties.getProperties("fix_city.修复所需." + i);
            }

            for (int i = 0; i < fixType.length; i++) {
                fixType[i] = properties.getProperties("fix_city.修复类型." + i);
            }

            // Builds four descriptions: j picks the template key and the cost kind, i the repair
            // type. Rates are road/food 360, wall/food 60, road/gold 3 and wall/gold 10, matching
            // the per-unit figures the dialog models use.
            for (int i = 0; i < fixDes.length; i++) {
                for (int j = 0; j < fixDes[i].length; j++) {
                    fixDes[i][j] = properties.getProperties("fix_city.修复说明." + j);
                    int rate = 0;
                    if (j == 0) {
                        if (i == 0) {
                            rate = 360;
                        } else {
                            rate = 60;
                        }
                    } else {
                        if (i == 0) {
                            rate = 3;
                        } else {
                            rate = 10;
                        }
                    }
                    // For example, fixDes[WALL][GOLD] gets fixType[WALL] for ${fix.type} and "10"
                    // for ${value}.
                    String[] tag = {"${fix.type}", "${value}"};
                    String[] value = {fixType[i], String.valueOf(rate)};
                    for (int k = 0; k < tag.length; k++) {
                        fixDes[i][j] = TextUtil.replace(fixDes[i][j], tag[k], value[k]);
                    }
                }
            }

            fixSuccessTmp = properties.getProperties("fix_city_dialog.修复成功提示");

            des = properties.getProperties("fix_city.说明");
            // Display format is current/max, for example 40/100; the response callbacks rebuild it
            // the same way.
            wall = new StringBuffer().append(bean.getWall()).append("/").append(wallMax).toString();
            road = new StringBuffer().append(bean.getRoad()).append("/").append(roadMax).toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Touch events go to the description field first, with origin 0,0, and then to the base view.
     * The des check means this is skipped when init failed before the description loaded;
     * descTextField is assigned before loading starts.
     */
    protected void pointerDragged(int x, int y) {
        if(des != null){
            descTextField.pointerDragged(0, 0, x, y);
        }
        super.pointerDragged(x, y);
    }

    protected void pointerPressed(int x, int y) {
        if(des != null){
            descTextField.pointerPressed(0, 0, x, y);
        }
        super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        if(des != null){
            descTextField.pointerReleased(0, 0, x, y);
        }
        super.pointerReleased(x, y);
    }

    /**
     * Dispatches on the pressed button's label; buttons with a null label and non-button arguments
     * are ignored. Each repair button opens a dialog whose model closes over this view's fields,
     * so it reads the latest strings and bean values.
     */
    public void touchAction(Object arg0) {
        if (arg0 instanceof ButtonComponent) {
            ButtonComponent component = (ButtonComponent) arg0;
            if (component.getLabel() != null) {
                if (component.getLabel().equals(LABEL_BUTTON_ROAD_FIX)) {
                    // 修理道路
                    getParent().addView(new FixCityDialogView(new FixCityDialogModel() {

                        public String getFixType() {
                            return fixType[ROAD];
                        }

                        public int getPerNum() {
                            return 1;
                        }

                        public String getValue() {
                            return road;
                        }

                        public String getDes() {
                            return fixDes[ROAD][FOOD];
                        }

                        public long getContribute(int p) {
                            return 6L * p;
                        }

                        public long getCost(int p) {
                            return 360L * p;
                        }

                        public String getCostType() {
                            return costType[FOOD];
                        }

                        // Pushing the LoadingView first lets the response callback pop it with
                        // removeView of the current view; requestNum must be set before the
                        // request so the callback reports the right amount.
                        public void fix(int p) {
                            getParent().addView(new LoadingView());
                            requestNum = p;
                            GameMIDlet.getGameNet().getFactory().city_constructRoads(bean.getCityId(), p);
                        }

                        // If repairing the whole gap would cost more food than the player has, the
                        // cap is food / 360; otherwise it is the gap. For example, with a max of
                        // 100, road 90 and food 2000, 3600 > 2000, so the cap is 5.
                        public long getMaxNum() {
                            return Math.max(0L, (roadMax - bean.getRoad()) * 360L) > Resources.getInstance().getBean()
                                    .getFood() ? (Resources.getInstance().getBean().getFood() / 360L)
                                    : (roadMax - bean.getRoad());
                        }

                    }));
                } else if (component.getLabel().equals(LABEL_BUTTON_ROAD_QUICK_FIX)) {
                    // 快速修理道路
                    getParent().addView(new FixCityDialogView(new FixCityDialogModel() {

                        public String getFixType() {
                            return fixType[ROAD];
                        }

                        public int getPerNum() {
                            return 3;
                        }

                        public String getValue() {
                            return road;
                        }

                        public String getDes() {
                            return fixDes[ROAD][GOLD];
                        }

                        public long getContribute(int p) {
                            return 6L * p;
                        }

                        // Gold needed is p / 3 rounded up, so p = 4 costs 2 gold.
                        public long getCost(int p) {
                            int count = p / 3;
                            if (p % 3 > 0) {
                                count += 1;
                            }
                            return count;
                        }

                        public String getCostType() {
                            return costType[GOLD];
                        }

                        public void fix(int p) {
                            getParent().addView(new LoadingView());
                            requestNum = p;
                            GameMIDlet.getGameNet().getFactory().city_constructRoadsByGold(bean.getCityId(), p);
                        }

                        // count is the gold needed to close the whole gap, rounded up. If that
                        // exceeds the player's gold, the cap is gold * 3 units; otherwise it is
                        // the gap. For example, with a gap of 10 and 2 gold, count is 4, which is
                        // more than 2, so the cap is 6.
                        public long getMaxNum() {
                            long count = Math.max(0L, (roadMax - bean.getRoad()) / 3L);
                            if ((roadMax - bean.getRoad()) % 3 != 0) {
                                count += 1;
                            }

                            return count > Resources.getInstance().getBean().getGold()
                                    ? Resources.getInstance().getBean().getGold() * 3 : (roadMax - bean.getRoad());
                        }

                    }));
                } else if (component.getLabel().equals(LABEL_BUTTON_WALL_FIX)) {
                    // 修理城墙
                    getParent().addView(new FixCityDialogView(new FixCityDialogModel() {

                        public String getFixType() {
                            return fixType[WALL];
                        }

                        public int getPerNum() {
                            return 1;
                        }

                        public String getValue() {
                            return wall;
                        }

                        public String getDes() {
                            return fixDes[WALL][FOOD];
                        }

                        public long getContribute(int p) {
                            return 1L * p;
                        }

                        public long getCost(int p) {
                            return 60L * p;
                        }

                        public String getCostType() {
                            return costType[FOOD];
                        }

                        public void fix(int p) {
                            getParent().addView(new LoadingView());
                            requestNum = p;
                            GameMIDlet.getGameNet().getFactory().city_constructWalls(bean.getCityId(), p);
                        }

                        // Same rule as the road food cap, with 60 food per unit. For example, with
                        // wall 50 of 200 and food 3000, 9000 > 3000, so the cap is 3000 / 60 = 50.
                        public long getMaxNum() {
                            return Math.max(0L, (wallMax - bean.getWall()) * 60L) > Resources.getInstance().getBean()
                                    .getFood() ? (int) (Resources.getInstance().getBean().getFood() / 60L)
                                    : (wallMax - bean.getWall());
                        }

                    }));
                } else if (component.getLabel().equals(LABEL_BUTTON_WALL_QUICK_FIX)) {
                    // 快速修理城墙
                    getParent().addView(new FixCityDialogView(new FixCityDialogModel() {

                        public String getFixType() {
                            return fixType[WALL];
                        }

                        public int getPerNum() {
                            return 10;
                        }

                        public String getValue() {
                            return wall;
                        }

                        public String getDes() {
                            return fixDes[WALL][GOLD];
                        }

                        public long getContribute(int p) {
                            return 1L * p;
                        }

                        // Gold needed is p / 10 rounded up, so p = 11 costs 2 gold.
                        public long getCost(int p) {
                            int count = p / 10;
                            if (p % 10 > 0) {
                                count += 1;
                            }
                            return count;
                        }

                        public String getCostType() {
                            return costType[GOLD];
                        }

                        public void fix(int p) {
                            getParent().addView(new LoadingView());
                            requestNum = p;
                            GameMIDlet.getGameNet().getFactory().city_constructWallsByGold(bean.getCityId(), p);
                        }

                        // Gold needed for the whole gap, rounded up, is compared with the player's
                        // gold. For example, with a gap of 25 and 5 gold, count is 3, which does
                        // not exceed 5, so the full gap of 25 is returned.
                        public long getMaxNum() {
                            long count = Math.max(0L, (wallMax - bean.getWall()) / 10L);
                            if ((wallMax - bean.getWall()) % 10 != 0) {
                                count += 1;
                            }
                            return count > Resources.getInstance().getBean().getGold()
                                    ? Resources.getInstance().getBean().getGold() * 10 : (wallMax - bean.getWall());
                        }

                    }));
                } else if (component.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    // Here this is the FixCityView itself, since touchAction is a method of the
                    // outer class.
                    getParent().removeView(this);
                }
            }
        }
    }

    /**
     * Unregistering the handler stops server responses from updating this view's bean and strings
     * after it is gone.
     */
    protected void release() {
        super.release();
        EventHandlerManager.getInstance().removeHandler(handler);
    }
}
