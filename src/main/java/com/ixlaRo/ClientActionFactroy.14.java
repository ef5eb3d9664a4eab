package com.ixlaRo;
import com.ixlaRo.bean.reader.FiefInfoBeanReader;
import com.ixlaRo.bean.reader.LegionBeanReader;
import com.ixlaRo.bean.reader.LegionMilitaryBeanReader;
import com.ixlaRo.bean.reader.MailBeanReader;
import com.ixlaRo.bean.reader.MallItemBeanReader;
import com.ixlaRo.bean.reader.MapCityBeanReader;
import com.ixlaRo.bean.reader.MapMarchBeanReader;
import com.ixlaRo.bean.reader.MemberTitleBeanReader;
import com.ixlaRo.bean.reader.NationBeanReader;
import com.ixlaRo.bean.reader.PlayerInfoBeanReader;
import com.ixlaRo.bean.reader.PointBeanReader;
import com.ixlaRo.bean.reader.SecAwardBeanReader;
import com.ixlaRo.bean.reader.SimpleCityBeanReader;
import com.ixlaRo.bean.reader.SimpleFieldBeanReader;
import com.ixlaRo.bean.reader.SweepBeanReader;
import com.ixlaRo.bean.reader.TroopAddBeanReader;
import com.common.controller.battle.AddBattleTroopsResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.legion.LegionMembersResponse;
import com.common.controller.legion.LegionMilitarysResponse;
import com.common.controller.legion.LegionResponse;
import com.common.controller.mail.MailPageResponse;
import com.common.controller.mall.MallPageResponse;
import com.common.controller.map.CitysResponse;
import com.common.controller.map.FiefsResponse;
import com.common.controller.map.FieldsResponse;
import com.common.controller.map.MapDataResponse;
import com.common.controller.map.NationsResponse;
import com.common.controller.map.SecAwardResponse;
import com.common.events.MailCountUpdate;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.LegionBean;
import com.common.valueObject.LegionMilitaryBean;
import com.common.valueObject.MailBean;
import com.common.valueObject.MallItemBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.MapMarchBean;
import com.common.valueObject.MemberTitleBean;
import com.common.valueObject.NationBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.PointBean;
import com.common.valueObject.SecAwardBean;
import com.common.valueObject.SimpleCityBean;
import com.common.valueObject.SimpleFieldBean;
import com.common.valueObject.SweepBean;
import com.common.valueObject.TroopAddBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Decodes server responses from a DataInputStream into response objects and hands each one to the
 * handler returned by _access$0. Each reader must consume fields in the exact order and width the
 * server writes them. A misplaced read shifts every later field and corrupts the rest of the
 * message.
 */
public class ClientActionFactroy
{
	/**
	 * The layout is the header, an optional player, current and max page, optional member titles,
	 * then optional members. The promote and transferLeader readers decode the same layout, so all
	 * three must change together.
	 */
	public class Legion_members_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LegionMembersResponse res = new LegionMembersResponse();
			// The common response header always comes first, before any type-specific field, in
			// every reader except MailCountUpdateReader.
			ControllerResponse.read(res, in);
			// A single optional object is sent as a one-byte presence flag (readBoolean, nonzero
			// means true) followed by its body. When the flag is false, the body is absent and the
			// setter is never called, so the field keeps its default value.
			if(in.readBoolean()) {
				PlayerInfoBean player = new PlayerInfoBean();
				PlayerInfoBeanReader.read(player, in);
				res.setBean(player);
			}
			// The two page ints sit between the optional player and the title list. They are read
			// unconditionally, with no presence flag.
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
				// Arrays use three layers of framing: a presence flag, a 4-byte big-endian count,
				// and then a flag and body for each element. For example, a list of two with only
				// the first present reads as true, 2, true, <body>, false, and leaves beans[1]
				// null. A negative count makes the allocation throw NegativeArraySizeException
				// before any element is read.
				MemberTitleBean[] beans = new MemberTitleBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					// Absent elements stay as null slots, so consumers of these arrays must
					// tolerate null entries.
					if(in.readBoolean()) {
						beans[i] = new MemberTitleBean();
						MemberTitleBeanReader.read(beans[i], in);
					}
				}
				res.setLegionTitleBeans(beans);
			}
			if(in.readBoolean()) {
				PlayerInfoBean[] beans = new PlayerInfoBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new PlayerInfoBean();
						PlayerInfoBeanReader.read(beans[i], in);
					}
				}
				res.setMembers(beans);
			}
			// The handler runs only after the whole message has been read. If the stream ends
			// early, readInt or readBoolean throws EOFException and the handler is never called.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionMembersRes(res);
		}
	}
	public class Legion_militaryList_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			LegionMilitarysResponse res = new LegionMilitarysResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				LegionMilitaryBean bean = new LegionMilitaryBean();
				LegionMilitaryBeanReader.read(bean, in);
				res.setMilitaries(bean);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionMilitaryListRes(res);
		}
	}
	public class Legion_myLegion_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			LegionResponse res = new LegionResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				LegionBean bean = new LegionBean();
				LegionBeanReader.read(bean, in);
				res.setLegion(bean);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionMyLegionRes(res);
		}
	}
	/**
	 * This has the same byte layout as Legion_members_Reader; only the handler method differs.
	 */
	public class Legion_promote_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			LegionMembersResponse res = new LegionMembersResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				PlayerInfoBean player = new PlayerInfoBean();
				PlayerInfoBeanReader.read(player, in);
				res.setBean(player);
			}
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
				MemberTitleBean[] beans = new MemberTitleBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new MemberTitleBean();
						MemberTitleBeanReader.read(beans[i], in);
					}
				}
				res.setLegionTitleBeans(beans);
			}
			if(in.readBoolean()) {
				PlayerInfoBean[] beans = new PlayerInfoBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new PlayerInfoBean();
						PlayerInfoBeanReader.read(beans[i], in);
					}
				}
				res.setMembers(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionPromoteRes(res);
		}
	}
	/**
	 * A CommonResponse carries nothing beyond the common header, so the stream position after this
	 * read is the end of the message.
	 */
	public class Legion_quit_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionQuitRes(res);
		}
	}
	public class Legion_refuseApply_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionRefuseApplyRes(res);
		}
	}
	/**
	 * This has the same byte layout as Legion_members_Reader; only the handler method differs.
	 */
	public class Legion_transferLeader_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			LegionMembersResponse res = new LegionMembersResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				PlayerInfoBean player = new PlayerInfoBean();
				PlayerInfoBeanReader.read(player, in);
				res.setBean(player);
			}
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
				MemberTitleBean[] beans = new MemberTitleBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new MemberTitleBean();
						MemberTitleBeanReader.read(beans[i], in);
					}
				}
				res.setLegionTitleBeans(beans);
			}
			if(in.readBoolean()) {
				PlayerInfoBean[] beans = new PlayerInfoBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new PlayerInfoBean();
						PlayerInfoBeanReader.read(beans[i], in);
					}
				}
				res.setMembers(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionTransferLeaderRes(res);
		}
	}
	/**
	 * This is a pushed event rather than a response. It has no common header and consists of a
	 * single 4-byte int for the new mail count.
	 */
	public class MailCountUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			MailCountUpdate cmd = new MailCountUpdate();
			int readInt = input.readInt();
			cmd.setNewMailCount(readInt);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailCountUpdate(cmd);
		}
	}
	
	public class Mail_deleteAllMail_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailDeleteAllMailRes(res);
		}
	}
	public class Mail_deleteMail_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailDeleteMailRes(res);
		}
	}
	/**
	 * The field order is page number (int), server time (8-byte long), total count, total page,
	 * and unread count (ints), then the optional mail array. That puts 24 bytes of fixed fields
	 * after the header.
	 */
	public class Mail_getMailPage_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			MailPageResponse res = new MailPageResponse();
			ControllerResponse.read(res, in);
			res.setPageNo(in.readInt());
			res.setServerTime(in.readLong());
			res.setTotalCount(in.readInt());
			res.setTotalPage(in.readInt());
			res.setUnReadCount(in.readInt());
			if(in.readBoolean()) {
				MailBean[] beans = new MailBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new MailBean();
						MailBeanReader.read(beans[i], in);
					}
				}
				res.setMails(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailGetMailPageRes(res);
		}
	}
	/**
	 * The layout is identical to Mail_getMailPage_Reader, and the two readers must stay in step.
	 */
	public class Mail_getUnreadMailPage_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			MailPageResponse res = new MailPageResponse();
			ControllerResponse.read(res, in);
			res.setPageNo(in.readInt());
			res.setServerTime(in.readLong());
			res.setTotalCount(in.readInt());
			res.setTotalPage(in.readInt());
			res.setUnReadCount(in.readInt());
			if(in.readBoolean()) {
				MailBean[] beans = new MailBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new MailBean();
						MailBeanReader.read(beans[i], in);
					}
				}
				res.setMails(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailGetUnreadMailPageRes(res);
		}
	}
	public class Mail_markAsReaded_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailMarkAsReadedRes(res);
		}
	}
	public class Mail_sendGmMail_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailSendGmMailRes(res);
		}
	}
	public class Mail_sendMail_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailSendMailRes(res);
		}
	}
	public class Mall_exchangeMallItem_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMallExchangeMallItemRes(res);
		}
	}
	/**
	 * The mall page carries only the optional item array after the header, with no paging fields.
	 */
	public class Mall_getMallPage_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			MallPageResponse res = new MallPageResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				MallItemBean[] beans = new MallItemBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new MallItemBean();
						MallItemBeanReader.read(beans[i], in);
					}
				}
				res.setMallItems(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMallGetMallPageRes(res);
		}
	}
	/**
	 * This reads an optional array of SecAwardBean. It uses the same framing as the other list
	 * readers.
	 */
	public class Map_ClickOneTime_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			SecAwardResponse res = new SecAwardResponse();
			ControllerResponse.read(res, in);
			if (in.readBoolean()) {
				SecAwardBean[] beans = new SecAwardBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if (in.readBoolean()) {
						beans[i] = new SecAwardBean();
						SecAwardBeanReader.read(beans[i], in);
					}
				}
				res.setSecAwardBean(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapClickOneTimeRes(res);
		}
	}
	/**
	 * The optional array of TroopAddBean is stored through setTroopAdds.
	 */
	public class Map_addTroopsInExtraFief_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			AddBattleTroopsResponse res = new AddBattleTroopsResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				TroopAddBean[] beans = new TroopAddBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new TroopAddBean();
						TroopAddBeanReader.read(beans[i], in);
					}
				}
				res.setTroopAdds(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapAddTroopsInExtraFiefRes(res);
		}
	}
	/**
	 * This reads an optional array of SimpleFieldBean after the header.
	 */
	public class Map_aroundFields_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			FieldsResponse res = new FieldsResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				SimpleFieldBean[] beans = new SimpleFieldBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new SimpleFieldBean();
						SimpleFieldBeanReader.read(beans[i], in);
					}
				}
				res.setFields(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapAroundFieldsRes(res);
		}
	}
	public class Map_callbackHerosFromExtraFief_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapCallbackHerosFromExtraFiefRes(res);
		}
	}
	public class Map_checkAroundCity_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapCheckAroundCityRes(res);
		}
	}
	/**
	 * The paged city list sends current and max page as two ints before the optional city array.
	 */
	public class Map_enemyAroundCitys_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CitysResponse res = new CitysResponse();
			ControllerResponse.read(res, in);
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
				SimpleCityBean[] beans = new SimpleCityBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new SimpleCityBean();
						SimpleCityBeanReader.read(beans[i], in);
					}
				}
				res.setCitys(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyAroundCitysRes(res);
		}
	}
	/**
	 * This has the same byte layout as Map_enemyAroundCitys_Reader.
	 */
	public class Map_enemyCitys_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			CitysResponse res = new CitysResponse();
			ControllerResponse.read(res, in);
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
				SimpleCityBean[] beans = new SimpleCityBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new SimpleCityBean();
						SimpleCityBeanReader.read(beans[i], in);
					}
				}
				res.setCitys(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyCitysRes(res);
		}
	}
	/**
	 * This reads an optional array of FiefInfoBean with no paging fields.
	 */
	public class Map_enemyFiefs_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			FiefsResponse res = new FiefsResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				FiefInfoBean[] beans = new FiefInfoBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new FiefInfoBean();
						FiefInfoBeanReader.read(beans[i], in);
					}
				}
				res.setFiefs(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyFiefsRes(res);
		}
	}
	/**
	 * This reads an optional array of NationBean with no paging fields.
	 */
	public class Map_enemyNations_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			NationsResponse res = new NationsResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
				NationBean[] beans = new NationBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new NationBean();
						NationBeanReader.read(beans[i], in);
					}
				}
				res.setNations(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyNationsRes(res);
		}
	}
	/**
	 * After the header come two ints, X then Y, followed by four optional arrays in a fixed order:
	 * battle points, cities, marches and sweeps. Each array is framed independently, so any one of
	 * them may be absent while the later ones are still read.
	 */
	public class Map_getMapData_Reader implements IReader {
			@Override
		public void read(DataInputStream in) throws IOException {
			MapDataResponse res = new MapDataResponse();
			ControllerResponse.read(res, in);
			res.setX(in.readInt());
			res.setY(in.readInt());
			// The battle point array is stored through setBattlePoints.
			if(in.readBoolean()) {
				PointBean[] beans = new PointBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new PointBean();
						PointBeanReader.read(beans[i], in);
					}
				}
				res.setBattlePoints(beans);
			}
			// The city array must be read after the points array and before the marches, because
			// that is the order on the wire.
			if(in.readBoolean()) {
				MapCityBean[] beans = new MapCityBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new MapCityBean();
						MapCityBeanReader.read(beans[i], in);
					}
				}
				res.setCitys(beans);
			}
			// The marches come third; reading them out of place would misinterpret the city and
			// sweep bytes.
			if(in.readBoolean()) {
				MapMarchBean[] beans = new MapMarchBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new MapMarchBean();
						MapMarchBeanReader.read(beans[i], in);
					}
				}
				res.setMapMarches(beans);
			}
			// The sweeps are the last field of the message.
			if(in.readBoolean()) {
				SweepBean[] beans = new SweepBean[in.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if(in.readBoolean()) {
						beans[i] = new SweepBean();
						SweepBeanReader.read(beans[i], in);
					}
				}
				res.setSweeps(beans);
			}
			// The handler receives the response only after all four arrays have been consumed.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapGetMapDataRes(res);
		}
	}
}
