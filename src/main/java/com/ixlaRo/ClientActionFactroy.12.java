package com.ixlaRo;

import com.ixlaRo.bean.reader.BufferBeanReader;
import com.ixlaRo.bean.reader.FiefInfoBeanReader;
import com.ixlaRo.bean.reader.FriendRelationBeanReader;
import com.ixlaRo.bean.reader.HeroBeanReader;
import com.ixlaRo.bean.reader.NamedHeroInfoBeanReader;
import com.ixlaRo.bean.reader.NamedHeroTipBeanReader;
import com.common.controller.common.CommonResponse;
import com.common.controller.fief.FiefInfoResponse;
import com.common.controller.friend.FriendRelationResponse;
import com.common.controller.hero.HeroListResponse;
import com.common.controller.hero.HireHerosResponse;
import com.common.controller.hero.NamedHeroTipsResponse;
import com.common.controller.hero.NamedHerosResponse;
import com.common.controller.hero.PersuadeResponse;
import com.common.controller.hero.RescueResponse;
import com.common.events.FriendRelationUpdate;
import com.common.events.HeroBuffUpdate;
import com.common.events.HeroUpdate;
import com.common.valueObject.BufferBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.FriendRelationBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.NamedHeroInfoBean;
import com.common.valueObject.NamedHeroTipBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Inner reader classes that decode incoming server responses and updates
 * and pass them on to the client event handler.
 */
public class ClientActionFactroy {

	/**
	 * Reads the four-byte big-endian element count that prefixes every array in these messages. A
	 * negative value means the stream is out of step with the writer. Failing here with an
	 * IOException surfaces that, where the loop would otherwise run zero times and quietly give an
	 * empty array. Zero is accepted and gives an empty array.
	 */
	private static int readLength(DataInputStream dis) throws IOException {
		int length = dis.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

	/**
	 * Inner, non-static reader, so it needs an enclosing ClientActionFactroy instance; the decoded
	 * response reaches its handler through that instance.
	 */
	public class Fief_getFiefInfos_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			FiefInfoResponse response = new FiefInfoResponse();
			// The common response header is always read first. Every field after it follows in a
			// fixed order that must match the writer byte for byte, because nothing in the stream
			// marks where one field ends.
			ControllerResponse.read(response, dis);
			// Array layout on the wire is a presence flag, then the count, then one slot per
			// element. When the flag is false no count follows and setBeans is never called, so
			// the response keeps whatever its constructor left in that field.
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<FiefInfoBean> beans = new ArrayList<FiefInfoBean>();
				for (int i = 0; i < count; i++) {
					FiefInfoBean bean = null;
					// Each slot has its own presence flag. A false flag reads no further bytes and
					// stores null, so the array length always equals count. For example, count 3
					// with flags true, false, true gives [bean, null, bean].
					if (dis.readBoolean()) {
						bean = new FiefInfoBean();
						FiefInfoBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				// The array is set only after every element has been read, so a failure partway
				// leaves the response without beans rather than with a partial array.
				response.setBeans(beans.toArray(new FiefInfoBean[beans.size()]));
			}
			// The handler runs only after the whole message has been consumed. If any read throws,
			// nothing is delivered and the exception reaches the caller of read.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefGetFiefInfosRes(response);
		}

	}

	/**
	 * Reader for an action whose reply is only the common header; no bytes are read after it.
	 */
	public class Fief_moveFief_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefMoveFiefRes(response);
		}

	}

	public class Friend_addOrUpdatePlayerRelation_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			FriendRelationResponse response = new FriendRelationResponse();
			ControllerResponse.read(response, dis);
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<FriendRelationBean> beans = new ArrayList<FriendRelationBean>();
				for (int i = 0; i < count; i++) {
					FriendRelationBean bean = null;
					if (dis.readBoolean()) {
						bean = new FriendRelationBean();
						FriendRelationBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setBeans(beans.toArray(new FriendRelationBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendAddOrUpdatePlayerRelationRes(response);
		}

	}

	public class Friend_deletePlayerRelation_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			FriendRelationResponse response = new FriendRelationResponse();
			ControllerResponse.read(response, dis);
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<FriendRelationBean> beans = new ArrayList<FriendRelationBean>();
				for (int i = 0; i < count; i++) {
					FriendRelationBean bean = null;
					if (dis.readBoolean()) {
						bean = new FriendRelationBean();
						FriendRelationBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setBeans(beans.toArray(new FriendRelationBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendDeletePlayerRelationRes(response);
		}

	}

	public class Friend_getRelationList_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			FriendRelationResponse response = new FriendRelationResponse();
			ControllerResponse.read(response, dis);
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<FriendRelationBean> beans = new ArrayList<FriendRelationBean>();
				for (int i = 0; i < count; i++) {
					FriendRelationBean bean = null;
					if (dis.readBoolean()) {
						bean = new FriendRelationBean();
						FriendRelationBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setBeans(beans.toArray(new FriendRelationBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendGetRelationListRes(response);
		}

	}

	public class Hero_addHeroToStorage_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddHeroToStorageRes(response);
		}

	}

	public class Hero_addLoyalty_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddLoyaltyRes(response);
		}

	}

	public class Hero_addPoints_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddPointsRes(response);
		}

	}

	public class Hero_addStrength_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddStrengthRes(response);
		}

	}

	public class Hero_addTrainPlace_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddTrainPlaceRes(response);
		}

	}

	public class Hero_addTroop_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddTroopRes(response);
		}

	}

	public class Hero_alterName_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAlterNameRes(response);
		}

	}

	public class Hero_callBackMarch_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroCallBackMarchRes(response);
		}

	}

	public class Hero_defendCity_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroDefendCityRes(response);
		}

	}

	public class Hero_defendFief_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroDefendFiefRes(response);
		}

	}
	public class Hero_defendRes_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroDefendResRes(response);
		}

	}

	public class Hero_endTrain_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroEndTrainRes(response);
		}

	}

	public class Hero_getHireHeros_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			HireHerosResponse response = new HireHerosResponse();
			ControllerResponse.read(response, dis);
			// seconds comes before the hero array, and swapping these two reads would misparse
			// everything after it. hireHero and refreshHireHeros below share this same layout.
			response.setSeconds(dis.readInt());
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<HeroBean> beans = new ArrayList<HeroBean>();
				for (int i = 0; i < count; i++) {
					HeroBean bean = null;
					if (dis.readBoolean()) {
						bean = new HeroBean();
						HeroBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setHeros(beans.toArray(new HeroBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroGetHireHerosRes(response);
		}

	}

	public class Hero_getPlayerHeros_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			HeroListResponse response = new HeroListResponse();
			ControllerResponse.read(response, dis);
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<HeroBean> beans = new ArrayList<HeroBean>();
				for (int i = 0; i < count; i++) {
					HeroBean bean = null;
					if (dis.readBoolean()) {
						bean = new HeroBean();
						HeroBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setHeros(beans.toArray(new HeroBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroGetPlayerHerosRes(response);
		}

	}

	public class Hero_heroRebirth_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHeroRebirthRes(response);
		}

	}

	public class Hero_heroTips_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			NamedHeroTipsResponse response = new NamedHeroTipsResponse();
			ControllerResponse.read(response, dis);
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<NamedHeroTipBean> beans = new ArrayList<NamedHeroTipBean>();
				for (int i = 0; i < count; i++) {
					NamedHeroTipBean bean = null;
					if (dis.readBoolean()) {
						bean = new NamedHeroTipBean();
						NamedHeroTipBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setTips(beans.toArray(new NamedHeroTipBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHeroTipsRes(response);
		}

	}

	public class Hero_heroWine_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHeroWineRes(response);
		}

	}

	public class Hero_hireHero_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			HireHerosResponse response = new HireHerosResponse();
			ControllerResponse.read(response, dis);
			response.setSeconds(dis.readInt());
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<HeroBean> beans = new ArrayList<HeroBean>();
				for (int i = 0; i < count; i++) {
					HeroBean bean = null;
					if (dis.readBoolean()) {
						bean = new HeroBean();
						HeroBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setHeros(beans.toArray(new HeroBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHireHeroRes(response);
		}

	}

	public class Hero_kick_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroKickRes(response);
		}

	}

	public class Hero_namedHeroInfos_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			NamedHerosResponse response = new NamedHerosResponse();
			ControllerResponse.read(response, dis);
			// Both page numbers come before the array and are taken as raw ints with no range
			// check.
			response.setCurrPage(dis.readInt());
			response.setMaxPage(dis.readInt());
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<NamedHeroInfoBean> beans = new ArrayList<NamedHeroInfoBean>();
				for (int i = 0; i < count; i++) {
					NamedHeroInfoBean bean = null;
					if (dis.readBoolean()) {
						bean = new NamedHeroInfoBean();
						NamedHeroInfoBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setNamedHeroInfos(beans.toArray(new NamedHeroInfoBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroNamedHeroInfosRes(response);
		}

	}

	public class Hero_persuadeHero_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			PersuadeResponse response = new PersuadeResponse();
			ControllerResponse.read(response, dis);
			// flee is written before result. Each is a single byte, so reading them in the other
			// order would swap the two flags without raising any error.
			response.setFlee(dis.readBoolean());
			response.setResult(dis.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroPersuadeHeroRes(response);
		}

	}

	public class Hero_positionAlter_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroPositionAlterRes(response);
		}

	}

	public class Hero_rebirth_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRebirthRes(response);
		}

	}

	public class Hero_refreshHireHeros_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			HireHerosResponse response = new HireHerosResponse();
			ControllerResponse.read(response, dis);
			response.setSeconds(dis.readInt());
			if (dis.readBoolean()) {
				int count = readLength(dis);
				List<HeroBean> beans = new ArrayList<HeroBean>();
				for (int i = 0; i < count; i++) {
					HeroBean bean = null;
					if (dis.readBoolean()) {
						bean = new HeroBean();
						HeroBeanReader.read(bean, dis);
					}
					beans.add(bean);
				}
				response.setHeros(beans.toArray(new HeroBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRefreshHireHerosRes(response);
		}

	}

	public class Hero_release_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroReleaseRes(response);
		}

	}

	public class Hero_relieveTroop_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRelieveTroopRes(response);
		}

	}

	public class Hero_rescue_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			RescueResponse response = new RescueResponse();
			ControllerResponse.read(response, dis);
			// result is the only field after the header.
			response.setResult(dis.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRescueRes(response);
		}

	}

	public class Hero_resetPoints_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroResetPointsRes(response);
		}

	}

	public class Hero_selectAddExpType_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSelectAddExpTypeRes(response);
		}

	}

	public class Hero_send_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSendRes(response);
		}

	}

	public class Hero_setTroop_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSetTroopRes(response);
		}

	}

	public class Hero_speedUpMarch_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSpeedUpMarchRes(response);
		}

	}

	public class Hero_takeHeroFromStorage_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroTakeHeroFromStorageRes(response);
		}

	}

	public class Hero_train_Reader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, dis);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroTrainRes(response);
		}

	}

	public class HeroBuffUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			// Unlike HeroUpdate, the optional buff comes first and fiefId follows it; each update
			// type keeps its own field order. When the flag is false, setBuff is skipped and no
			// buff bytes are read.
			HeroBuffUpdate update = new HeroBuffUpdate();
			if (dis.readBoolean()) {
				BufferBean bean = new BufferBean();
				BufferBeanReader.read(bean, dis);
				update.setBuff(bean);
			}
			update.setFiefId(dis.readInt());
			update.setHeroId(dis.readInt());
			update.setUpdateType(dis.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroBuffUpdate(update);
		}

	}

	public class HeroUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			HeroUpdate update = new HeroUpdate();
			// Here fiefId comes before the optional hero bean, the reverse of HeroBuffUpdate.
			update.setFiefId(dis.readInt());
			if (dis.readBoolean()) {
				HeroBean bean = new HeroBean();
				HeroBeanReader.read(bean, dis);
				update.setHerBean(bean);
			}
			update.setUpdateType(dis.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroUpdate(update);
		}

	}

	public class FriendRelationUpdateReader implements IReader {

		@Override
		public void read(DataInputStream dis) throws IOException {
			FriendRelationUpdate update = new FriendRelationUpdate();
			// An absent relation bean leaves the update's bean unset. relationType and updateType
			// are still read, so the stream stays aligned either way.
			if (dis.readBoolean()) {
				FriendRelationBean bean = new FriendRelationBean();
				FriendRelationBeanReader.read(bean, dis);
				update.setBean(bean);
			}
			update.setRelationType(dis.readInt());
			update.setUpdateType(dis.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendRelationUpdate(update);
		}

	}
	
}
