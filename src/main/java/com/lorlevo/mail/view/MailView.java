/*
 * Shows one tab of the mail box as a paged list, with buttons to delete all or read mails and to
 * switch between all and unread mails. Taps turn into server requests; the replies come back
 * through the handler, which init registers and release removes. The replies update the shared
 * page and count fields, the loaded mails and the rows built from them. deleteType and buttonTitle
 * record which request is pending or which list is shown, so each reply can be handled to match.
 * init must run before any reply, because rebuilding rows and buttons needs the components it
 * fetches.
 */
package com.lorlevo.mail.view;

import com.common.controller.common.CommonResponse;
import com.common.controller.mail.MailPageResponse;
import com.ixlaRo.EventHandlerManager;
import com.common.valueObject.MailBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class MailView extends DefaultView implements TextModel, TabModel, ListModel, ButtonModel, MoreListModel, MailItemModel {
	
	/**
	 * Kinds of delete a dialog was opened for, kept in deleteType; the show-unread toggle sets it
	 * to 0.
	 */
	public static final int DELETE_ALL = 1;
	public static final int DELETE_READ = 2;
	public static final int DELETE_ITEM = 3;
	public int deleteType;
	private int tabIndex;
	private int mailType;
	/**
	 * First page asked for when switching between all and unread mails.
	 */
	private int initPage = 1;
	/**
	 * True from a get-more request until its page arrives; it sends that page down the append path
	 * and is shown as the list's loading state.
	 */
	private boolean gettingMore;
	/**
	 * One row view per entry of mailBeans, in the same order, so a list row index is also an index
	 * into mailBeans.
	 */
	private MailRowView[] rows;
	private Vector mailBeans;
	private ListComponent listCom;
	private ButtonComponent unReadBtn;
	private ButtonComponent delReadBtn;
	private ButtonComponent delAllBtn;
	/**
	 * Text of the toggle button, which names the list it will switch to: while it equals
	 * showUnRead, all mails are shown and pages are fetched with mail_getMailPage.
	 */
	private String buttonTitle;
	
	/**
	 * The labels must match the component labels in the view's UI resource, since components are
	 * looked up and compared by them.
	 */
	private final String LABEL_TAB = "标签";
	private String LABEL_LIST = "列表";
	private final String LABEL_TEXT_COUNT = "数量";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_DELETE_ALL = "删全部";
	private final String LABEL_DELETE_READ = "删已读";
	private final String LABEL_SHOW_UNREAD = "显示未读";
	
	private int currentPage;
	private int maxPage;
	private int unReadCount;
	private int totalCount;
	private boolean isShowAll = false;
	private MailBean selectionBean; // 邮件列表中当前选中的邮件

	private Properties properties;
	private String noUnreadMail; // 没有已读邮件的提示语
	private String showAll; // 显示全部邮件的按钮文字
	private String showUnRead; // 显示未读邮件的按钮文字
	/**
	 * A null mail vector is replaced by an empty one so replies can append to it; properties must
	 * not be null, since init reads its texts from it.
	 */
	public MailView(int tabIndex, int mailType, int currentPage, int maxPage, int unReadCount, int totalCount, Vector mailBeans, Properties properties) {
		super("mail_main.bin");
		this.tabIndex = tabIndex;
		this.mailType = mailType;
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		this.unReadCount = unReadCount;
		this.totalCount = totalCount;
		this.mailBeans = mailBeans;
		if(this.mailBeans == null) {
			this.mailBeans = new Vector();
		}
		this.properties = properties;
	}
	
	private void refreshButtonStatus() {
		// Read mails are total minus unread: total 10, unread 3 gives 7, so delete-read is
		// enabled.
		delReadBtn.setEnable((totalCount-unReadCount)>0);
		delAllBtn.setEnable(totalCount>0);
		unReadBtn.setEnable(unReadCount>0);
	}
	
	/**
	 * Takes in a page the server sent: after a single delete the loaded mails stay, less the
	 * deleted one; otherwise the page replaces them. A mail already listed gives way to its copy
	 * in the page.
	 */
	private void mergeMails(MailBean[] beans) {
		// 删除单个邮件后，不重新加载邮件列表
		if(deleteType != DELETE_ITEM) {
			mailBeans.removeAllElements();
		}
		// After a single delete, this drops the deleted mail that is still selected; in other
		// cases the list is already empty.
		if(selectionBean != null) {
			if(mailBeans.contains(selectionBean)) {
				mailBeans.removeElement(selectionBean);
			}
		}
		if(beans != null) {
			for(int i=0;i<beans.length;i++) {
				// An entry with the same id is removed and the incoming mail is appended at the
				// end: list [A,B] with A selected and page [B,C] gives [B], then [B], then [B,C].
				for(int j=0;j<mailBeans.size();j++) {
					if(((MailBean)mailBeans.elementAt(j)).getMailId().equals(beans[i].getMailId())) {
						mailBeans.removeElementAt(j);
					}
				}
				mailBeans.addElement(beans[i]);
			}
		}
	}
	
	/**
	 * Rebuilds every row from mailBeans; it uses listCom's content width, so init must have set
	 * listCom first. A null list, left by delete-all, also clears the selection.
	 */
	private void setMailList() {
		if(mailBeans != null) {
			rows = new MailRowView[mailBeans.size()];
			for(int i=0;i<mailBeans.size();i++) {
				rows[i] = new MailRowView((MailBean)mailBeans.elementAt(i), this, properties);	
				rows[i].init(getImages(), listCom.getContentWidth());
			}
		} else {
			rows = null;
			selectionBean = null;
		}
	}
	
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onMailGetMailPageRes(MailPageResponse resp) {
			// A get-more page is appended to the loaded mails without merging; no loading view was
			// added for it, so none is removed.
			if(gettingMore) {
				gettingMore = false;
				if(resp.get_ok()==1) {
					currentPage = resp.getPageNo();
					maxPage = resp.getTotalPage();
					unReadCount = resp.getUnReadCount();
					totalCount = resp.getTotalCount();
					refreshButtonStatus();
					MailBean[] beans = resp.getMails();
					if(beans != null) {
						for(int i=0;i<beans.length;i++) {
							mailBeans.addElement(beans[i]);
						}
					}
					setMailList();
					
				} else {
					getParent().addView(new InfoDialogView(resp.get_errorMsg()));
				}			
			} else if(deleteType == DELETE_READ || deleteType == DELETE_ITEM || isShowAll) {
				getParent().removeView(getParent().getCurrentView());
				if(resp.get_ok()==1) {
					currentPage = resp.getPageNo();
					maxPage = resp.getTotalPage();
					unReadCount = resp.getUnReadCount();
					totalCount = resp.getTotalCount();
					refreshButtonStatus();
					mergeMails(resp.getMails());
					setMailList();
					// Resets the list after the mails are replaced.
					listCom.reset();
				} else {
					getParent().addView(new InfoDialogView(resp.get_errorMsg()));
				}	
			}
			
		}
		
		// Unread pages are taken whatever deleteType holds; the buttons are not refreshed on this
		// path.
		public void onMailGetUnreadMailPageRes(MailPageResponse resp) {
			if(gettingMore) {
				gettingMore = false;
				if(resp.get_ok()==1) {
					currentPage = resp.getPageNo();
					maxPage = resp.getTotalPage();
					unReadCount = resp.getUnReadCount();
					totalCount = resp.getTotalCount();
					MailBean[] beans = resp.getMails();
					if(beans != null) {
						for(int i=0;i<beans.length;i++) {
							mailBeans.addElement(beans[i]);
						}
					}
					setMailList();
					
				} else {
					getParent().addView(new InfoDialogView(resp.get_errorMsg()));
				}			
			} else{
				getParent().removeView(getParent().getCurrentView());
				if(resp.get_ok()==1) {
					currentPage = resp.getPageNo();
					maxPage = resp.getTotalPage();
					unReadCount = resp.getUnReadCount();
					totalCount = resp.getTotalCount();
					mergeMails(resp.getMails());
					setMailList();
					listCom.reset();
				} else {
					getParent().addView(new InfoDialogView(resp.get_errorMsg()));
				}	
			}
			
		}
		
		// Removes the view on top; on success, if the view now on top is not a mail view, goes
		// back to one.
		public void onMailDeleteMailRes(CommonResponse resp) {
			getParent().removeView(getParent().getCurrentView());
			if(resp.get_ok()==1) {
				if( !(getParent().getCurrentView() instanceof MailView ) ) {
					getParent().backToView(MailView.class);
				}
				if(mailBeans != null && deleteType == DELETE_ITEM) {
					// 删除邮件时重新加载当前页面的邮件列表
					if( buttonTitle.equals(showUnRead) ) {
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().mail_getMailPage(mailType, currentPage);
					} else {
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().mail_getUnreadMailPage(mailType, currentPage);
					}
				}
				// Rows are rebuilt at once from the current mails, before the reload answers.
				setMailList();
			} else {
				getParent().addView(new InfoDialogView(resp.get_errorMsg()));
			}	
		}
		
		public void onMailDeleteAllMailRes(CommonResponse resp) {
			getParent().removeView(getParent().getCurrentView());
			if(resp.get_ok()==1) {
				// Delete-all resets to an empty mail box and the all-mail mode without asking the
				// server again.
				if(deleteType == DELETE_ALL) {
					mailBeans = null;
					selectionBean = null;
					isShowAll = true;
					buttonTitle = showUnRead;
					currentPage = 0;
					maxPage = 0;
					unReadCount = 0;
					totalCount = 0;
					refreshButtonStatus();
					setMailList();
					
				} else if(deleteType == DELETE_READ) {
					// Delete-read switches to all mails and reloads page 1; with DELETE_READ set,
					// that reply replaces the list.
					isShowAll = true;
					buttonTitle = showUnRead;
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().mail_getMailPage(mailType, 1);
				}
			} else {
				getParent().addView(new InfoDialogView(resp.get_errorMsg()));
			}	
		}

		// Relies on selectionBean still being the mail that viewContent marked; the matching entry
		// is marked read and becomes the selection.
		public void onMailMarkAsReadedRes(CommonResponse resp) {
			if(resp.get_ok()==1) {
				if(mailBeans != null) {
					for(int i=0;i<mailBeans.size();i++) {
						if(((MailBean)mailBeans.elementAt(i)).getMailId().equals(selectionBean.getMailId())) {
							((MailBean)mailBeans.elementAt(i)).setReaded(true);
							selectionBean = ((MailBean)mailBeans.elementAt(i));
						}
					}
					// The unread count never goes below zero.
					if(unReadCount > 0) {
						unReadCount--;
					}
				}
				// Buttons are refreshed only while all mails are shown.
				if(buttonTitle.equals(showUnRead)) {
					refreshButtonStatus();
				}
				setMailList();
			} else {
				getParent().addView(new InfoDialogView(resp.get_errorMsg()));
			}	
		}
	};

	protected void init(UI ui, Hashtable hashtable, int screenWidth, int screenHeight) {
		// Registered first so replies reach this view; release removes it.
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT)).setModel(this);
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		delReadBtn = (ButtonComponent) ui.getComponent(LABEL_DELETE_READ);
		delAllBtn = (ButtonComponent) ui.getComponent(LABEL_DELETE_ALL);
		((ButtonComponent) ui.getComponent(LABEL_SHOW_UNREAD)).setModel(this);
		unReadBtn = (ButtonComponent) ui.getComponent(LABEL_SHOW_UNREAD);
		// Needs all three buttons fetched before it runs.
		refreshButtonStatus();
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		setMailList();
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		// Texts are loaded after the rows are built; buttonTitle starts as showUnRead, so the
		// first list counts as all mails.
		noUnreadMail = properties.getProperties("mail_main.没有已读邮件提示");
		showUnRead = properties.getProperties("mail_main.显示未读");
		showAll = properties.getProperties("mail_main.显示全部");
		buttonTitle = showUnRead;
	}

	/**
	 * Unregistering keeps replies from reaching a closed view.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	/**
	 * The list gets pointer events first, with a 0,0 origin, then the base view.
	 */
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pressOn(Object obj) {
		if(rows != null) {
			if(obj instanceof Row) {
				Row row = (Row)obj;
				// Row indexes past the built rows are ignored.
				if(row.getIndex() < rows.length) {
					rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
				}
			}
		}
		super.pressOn(obj);
	}

	protected void releaseFrom(Object obj) {
		if(rows != null) {
			if(obj instanceof Row) {
				Row row = (Row)obj;
				if(row.getIndex() < rows.length) {
					// Selection is taken from mailBeans at the row's index, which holds because
					// rows follow mailBeans order.
					selectionBean = ((MailBean)mailBeans.elementAt(row.getIndex()));
					rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
				}
			}
		}
		super.releaseFrom(obj);
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			Component source = (ButtonComponent) obj;
			if (source.getLabel() != null) {
				if (source.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} 
				else if(source.getLabel().equals(LABEL_DELETE_ALL)) {
					// Delete dialogs open only when mails are loaded.
					if(mailBeans != null && mailBeans.size() > 0) {
						deleteType = DELETE_ALL;
						getParent().addView(new DeleteMailView(deleteType, mailType, false, properties));
					}
				} else if(source.getLabel().equals(LABEL_DELETE_READ)) {
					if(mailBeans != null && mailBeans.size() > 0) {
						deleteType = DELETE_READ;
						getParent().addView(new DeleteMailView(deleteType, mailType, true, properties));
					}
				} else if(source.getLabel().equals(LABEL_SHOW_UNREAD)) {
					// Clearing deleteType makes the next page reply replace the list instead of
					// merging into it.
					deleteType = 0;
					if( buttonTitle.equals(showAll) ) {
						isShowAll = true;
						buttonTitle = showUnRead;
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().mail_getMailPage(mailType, initPage);
					} else if( buttonTitle.equals(showUnRead) ) {
						isShowAll = false;
						buttonTitle = showAll;
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().mail_getUnreadMailPage(mailType, initPage);
					}
				}
			}
			
		} else if(obj instanceof Tab) {
			Tab tab = (Tab)obj;
			// Switching tabs is handed to the manager with the chosen index.
			MailManager.getInstance().open(getParent(), this, tab.getIndex());
			
		} else if(obj instanceof GetMore) {
			// Asks for the page after currentPage in the current mode, with no loading view.
			gettingMore = true;
			if( buttonTitle.equals(showUnRead) ) {
				GameMIDlet.getGameNet().getFactory().mail_getMailPage(mailType, currentPage+1);
			} else {
				GameMIDlet.getGameNet().getFactory().mail_getUnreadMailPage(mailType, currentPage+1);
			}
		}
	}

	public void paintOnComponent(Component source, boolean isSelected, Graphics g, int x, int y, int width, int height) {
	}

	/*******************************************************************************
	 * TabModel Interface Method
	 ******************************************************************************/
	public int getTabNum(TabComponent source) {
		return MailManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent source, int index) {
		return MailManager.getInstance().getTabNames()[index];
	}

	public int getSelectedIndex(TabComponent source) {
		return tabIndex;
	}

	public void paintTabContent(TabComponent source, Graphics g, int tabIndex, int x, int y, int width, int height) {
	}

	/**
	 * For example, page 2 of 3 allows more; page 3 of 3 does not.
	 */
	public boolean isCanGetMore(ListComponent source) {
		return currentPage < maxPage;
	}

	
	public void paintListContent(ListComponent source, Graphics g, int index, boolean isSelected, int x, int y, int width, int height) {
		if(rows != null) {
			// Assumes the list asks only for indexes below the row count.
			rows[index].paint(g, x, y, isSelected);
		}
	}

	public String getText(TextComponent source) {
		if(source.getLabel().equals(LABEL_TEXT_COUNT)) {
			// Unread over total, such as "3/10".
			return new StringBuffer().append(unReadCount).append("/").append(totalCount).toString();
		}
		return "";
	}

	public String getButtonText(ButtonComponent source) {
		if(source.getLabel().equals(LABEL_SHOW_UNREAD)) {
			return buttonTitle;
		} 
		return null;
	}

	public int getRowHeight(ListComponent source, int index) {
		return rows != null && rows.length > 0 ? rows[index].getHeight() : 0;
	}

	public int getRowNum(ListComponent source) {
		return rows != null ? rows.length : 0;
	}

	public boolean isLoading(ListComponent source) {
		return gettingMore;
	}

	/**
	 * Called from a mail row; it acts on the mail chosen in releaseFrom.
	 */
	public void delete() {
		if(selectionBean != null) {
			deleteType = DELETE_ITEM;
			getParent().addView(new DeleteMailView(deleteType, selectionBean.getMailId(), properties));
		}
	}

	public void viewContent() {
		if(selectionBean != null) {
			// Only unread mails are marked; the reply updates counts in onMailMarkAsReadedRes.
			if(!selectionBean.isReaded()) {
				GameMIDlet.getGameNet().getFactory().mail_markAsReaded(selectionBean.getMailId());
			}
			// 3: 玩家邮件, 1: 系统邮件, 2: 战报
			if (selectionBean.getMailType() == 3) {
				getParent().addView(new PlayerMailContentView(selectionBean, this, properties));
		
			} else if (selectionBean.getMailType() == 1) {
				getParent().addView(new SystemMailContentView(selectionBean, this, properties));
		
			} else if (selectionBean.getMailType() == 2) {
				// A type-2 mail with a non-empty battle report opens the report view; otherwise it
				// opens the urgent report view.
				String battleReport = selectionBean.getBattleReport();
				if(battleReport != null && !"".equals(battleReport)) {
					getParent().addView(new BattleReportMailView(selectionBean, this, properties));
				} else {
					getParent().addView(new UrgentReportMailView(selectionBean, this, properties));
				}
			}
		}
	}

	public boolean isPaintByDefault() {
		return true;
	}

}
