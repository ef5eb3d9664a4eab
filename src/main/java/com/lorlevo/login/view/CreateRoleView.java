/*
 * Runs the role-creation screen: it loads the list of head IDs and the prompt texts from
 * properties, picks a random head, and asks the server for a random name that suits that head's
 * gender. The player can edit the name, roll a new one, tap a head in the grid and press create.
 * Create validates the name locally and then asks the server to check it. Server replies come back
 * through the anonymous handler, which is registered in init and removed in release. Before each
 * request a LoadingView is pushed, and the handler pops the current view when the reply arrives;
 * on a successful check it opens CreateRoleSuccessView.
 */
package com.lorlevo.login.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.PlayerNameResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

public class CreateRoleView extends DefaultView implements TextModel, GridModel {

	// 头像ID小于此值为男性角色
	private final int ROLE_MIDDLE = 200;

	/**
	 * Grid found by label in init; it is the model's owner, and the pointer methods forward
	 * touches to it.
	 */
	private GridComponent gridCom;

	private final String LABEL_GRID = "网格";

	private final String LABEL_TEXT_PLAYERNAME = "名称";

	private final String LABEL_BUTTON_PLAYERNAME = "名称框";

	private final String LABEL_BUTTON_DICE = "骰子";

	private final String LABEL_BUTTON_CREATE = "创建";

	private final String LABEL_BUTTON_CLOSE = "关闭";

	/**
	 * One head view per entry of roleHeadIds in the same order, so the flat grid index i paints
	 * rows[i].
	 */
	private RoleHeadView[] rows;

	/**
	 * Page count derived in init from the head count and the cells per page.
	 */
	private int maxPage;

	/**
	 * Selected cell reported to the grid; -1 until init sets it from the random starting index.
	 */
	private int row = -1;

	private int column = -1;

	/**
	 * Name shown in the name text component; it is replaced by server replies and by the text
	 * input listener.
	 */
	private String playerName = "";

	private String playerExistStr;

	/**
	 * Length prompt with ${min} and ${max} replaced by 2 and 7, the same bounds checked in
	 * touchAction.
	 */
	private String nameLengthTmp;

	private String roleNameError;

	private String roleNameEmpty;

	/**
	 * -1 means no head is selected, which happens when a tapped cell lies past the last head.
	 */
	private int selectionHeadId = -1;

	private boolean isMale;

	/**
	 * Random index picked in init, used only to place the initial row and column.
	 */
	private int index;

	/**
	 * Head IDs split on commas from the login properties; each is parsed with Integer.parseInt
	 * when selected.
	 */
	private String[] roleHeadIds;

	private ClientEventHandler handler = new ClientEventHandler() {
		
		public void onUserCheckPlayerNameRes(PlayerNameResponse response) {
			// Pops the top view, expected to be the LoadingView pushed just before the request.
			getParent().removeView(getParent().getCurrentView());
			// get_ok of 1 is success; any other value shows the server's error message instead.
			if (response.get_ok() == 1) {
				if (response.getExist()) {
					getParent().addView(new InfoDialogView(playerExistStr));
				} else {
					// A null or empty name in a success reply shows nothing and leaves the current
					// name unchanged.
					if (response.getPlayerName() != null
							&& !"".equals(response.getPlayerName())) {
						playerName = response.getPlayerName();
						// With no head selected, a random one is chosen so the success view gets a
						// valid ID; for example 150 gives a male role and 230 a female one.
						if (selectionHeadId == -1) {
							int index = random.nextInt(roleHeadIds.length);
							selectionHeadId = Integer
									.parseInt(roleHeadIds[index]);
							isMale = selectionHeadId < ROLE_MIDDLE;
						}
						getParent().addView(
								new CreateRoleSuccessView(selectionHeadId,
										playerName, isMale, serverName,
										serverId));
					}
				}
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		
		
		// Reply to a random-name request from init or from the dice button; on success it only
		// swaps the displayed name.
		public void onUserGetRandomPlayerNameRes(PlayerNameResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				if (response.getPlayerName() != null
						&& !"".equals(response.getPlayerName())) {
					playerName = response.getPlayerName();
				}
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

	public CreateRoleView() {
		// The random source must exist before init, which draws the starting head from it.
		super("create_role.bin");
		random = new Random();
	}

	/**
	 * Server name and ID are kept only to pass on to CreateRoleSuccessView.
	 */
	public CreateRoleView(String serverName,int serverId) {
		this();
		this.serverId = serverId;
		this.serverName = serverName;
	}

	/**
	 * Tests each character of the set separately with indexOf rather than as a pattern, and
	 * returns true on the first hit; an empty name returns false.
	 */
	private boolean filterSpecialSign(String taramname) {
		String regEx = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]";// 需要过滤的特殊字符
		char[] specialSign = regEx.toCharArray();// 将String类型转得数组
		boolean bool = false;
		for (int i = 0; i < specialSign.length; i++) {
			if (taramname.indexOf(specialSign[i]) != -1) {
				bool = true;
				break;
			}
		}
		return bool;
	}

	
	public int getMaxPage(GridComponent com) {
		return maxPage;
	}

	
	public int getSelectedColumn(GridComponent com) {
		return column;
	}

	
	public int getSelectedRow(GridComponent com) {
		return row;
	}

	
	public String getText(TextComponent com) {
		// Only the player-name text component shows the name; any other text component bound here
		// gets an empty string.
		return com.getLabel().equals(LABEL_TEXT_PLAYERNAME) ? playerName : "";
	}

	

	private String serverName;

	private int serverId;

	private Random random;

	
	protected void init(UI ui, Hashtable uiImages,
			int screenWidth, int screenHeight) {
		// The handler is registered before the random-name request below is sent, so that reply
		// can be received.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties properties = Properties.create(GameMIDlet
					.getPropertiesPath()
					+ "properties_login.properties", "utf-8");
			String roleHeadIdStrs = properties.getProperties("角色头像ID");
			roleHeadIds = TextUtil.split(roleHeadIdStrs, ",");

			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui_login.properties", "utf-8");
			playerExistStr = properties
					.getProperties("create_role.角色名称已存在提示");
			nameLengthTmp = properties
					.getProperties("create_role.角色名称长度提示");
			nameLengthTmp = TextUtil.replace(nameLengthTmp, "${min}", String
					.valueOf(2));
			nameLengthTmp = TextUtil.replace(nameLengthTmp, "${max}", String
					.valueOf(7));

			roleNameError = properties
					.getProperties("create_role.角色名含有特殊字符提示");
			roleNameEmpty = properties
					.getProperties("create_role.角色名不为空提示");

			// Initial head is random, and its gender decides which kind of random name is
			// requested.
			index = random.nextInt(roleHeadIds.length);
			selectionHeadId = Integer.parseInt(roleHeadIds[index]);
			if (selectionHeadId < ROLE_MIDDLE) {
				isMale = true;
			} else {
				isMale = false;
			}
			getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().user_getRandomPlayerName(
					isMale);
		} catch (IOException e) {
			e.printStackTrace();
		}

		((TextComponent) ui.getComponent(LABEL_TEXT_PLAYERNAME))
				.setModel(this);
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		// Head views are built after the properties load, because their count comes from
		// roleHeadIds.
		rows = new RoleHeadView[roleHeadIds.length];
		for (int i = 0; i < roleHeadIds.length; i++) {
			rows[i] = new RoleHeadView(roleHeadIds[i]);
			rows[i].init(this, getImages(), gridCom.getGridWidth());
		}

		// Cells per page times pages must cover all heads; for example 14 heads in a 3-column,
		// 2-row grid give 14 / 6 = 2 pages plus one for the remainder, so 3 pages, and index 7
		// maps to row 2, column 1.
		int col = gridCom.getColumn() * gridCom.getRow();
		maxPage = roleHeadIds.length / col;
		row = index / gridCom.getColumn();
		column = index % gridCom.getColumn();
		if (roleHeadIds.length % col != 0) {
			maxPage++;
		}
		// Background effect is set up here and advanced in update.
		BgEffectUtil.getInstance().init(ui, screenWidth);
	}

	
	public void paintContent(GridComponent com, Graphics g, int page, int row,
			int column, boolean selected, int centerX, int centerY, int width,
			int height) {
		// Converts page, row and column to a flat index; cells past the last head stay blank.
		int i = GridUtil.getIndex(com, page, row, column);

		if (i < rows.length) {
			rows[i].paint(g, centerX, centerY, selected);
		}
	}

	

	protected void pointerDragged(int x, int y) {
		// Touches go to the grid with a zero offset before the base view handles them.
		gridCom.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	
	protected void release() {
		// Removing the handler stops replies that arrive after the view closes from changing this
		// view.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				// Close returns to a fresh login view.
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
					getParent().addView(LoginViewFactory.createLoginView());
				} else if (button.getLabel().equals(LABEL_BUTTON_PLAYERNAME)) {
					TextInput t = TextInputFactory.getTextInput();
					t.setListener(new TextInputListener() {
						public void input(String s) {
							playerName = s;
						}
					});
					// Input allows up to 15 characters and starts from the current name; the 2 to
					// 7 length rule is only enforced on create.
					t.toInput(TextField.ANY, 15, playerName);
				} else if (button.getLabel().equals(LABEL_BUTTON_DICE)) {
					// Dice requests another random name for the gender of the selected head.
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().user_getRandomPlayerName(
							isMale);
				} else if (button.getLabel().equals(LABEL_BUTTON_CREATE)) {
					// Checks run in order: empty, special characters, length 2 to 7, then the
					// server check; for example "ab" passes length while an 8-character name gets
					// the length prompt.
					if (playerName != null && !"".equals(playerName)) {
						if (filterSpecialSign(playerName)) {
							getParent().addView(new InfoDialogView(roleNameError));
						} else if (playerName.length() < 2
								|| playerName.length() > 7) {
							getParent().addView(new InfoDialogView(nameLengthTmp));
						} else {
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().user_checkPlayerName(
									playerName);
						}
					} else {
						getParent().addView(new InfoDialogView(roleNameEmpty));
					}
				}

			}
		} else if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			// Storing the tapped row and column makes the grid highlight follow the tap.
			this.row = grid.getRow();
			this.column = grid.getColumn();
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(),
					grid.getRow(), grid.getColumn());
			// The page is included in the index, so a tap on a later page selects the matching
			// head.
			if (index < rows.length) {
				selectionHeadId = Integer.parseInt(roleHeadIds[index]);
				if (selectionHeadId < ROLE_MIDDLE) {
					isMale = true;
				} else {
					isMale = false;
				}
			} else {
				selectionHeadId = -1;
			}

		}
	}

	
	protected void update() {
		// Advances the background effect every frame before the base update.
		BgEffectUtil.getInstance().update();
		super.update();
	}

}
