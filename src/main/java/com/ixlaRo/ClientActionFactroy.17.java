package com.ixlaRo;
import com.ixlaRo.bean.reader.RandomQuestBeanReader;
import com.ixlaRo.bean.reader.ResourceBeanReader;
import com.common.controller.common.CommonResponse;
import com.common.controller.quest.DailyQuestResponse;
import com.common.controller.quest.MainQuestResponse;
import com.common.controller.rank.RankHeroInfoResponse;
import com.common.controller.rank.RankLegionInfoResponse;
import com.common.controller.rank.RankLegionPageResponse;
import com.common.controller.rank.RankNationInfoResponse;
import com.common.controller.rank.RankPlayerInfoResponse;
import com.common.controller.recharge.HWOrderResponse;
import com.common.controller.recharge.OrderInfoResponse;
import com.common.controller.recharge.OrderResponse;
import com.common.controller.recharge.RechargeResponse;
import com.common.controller.recharge.RechargeUrlResponse;
import com.common.controller.resource.ResourceInfoResponse;
import com.common.events.RandomQuestUpdate;
import com.common.events.ResourceUpdate;
import com.common.valueObject.DailyQuestBean;
import com.common.valueObject.MainQuestBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.RandomQuestBean;
import com.common.valueObject.RankHeroBean;
import com.common.valueObject.RankLegionBean;
import com.common.valueObject.RankNationBean;
import com.common.valueObject.ResourceBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Holds one IReader per incoming message. Each reader decodes its message from the stream in a
 * fixed field order, then passes the result to the handler returned by _access$0. The reads must
 * match the sender byte for byte: one read that is missing, extra or out of order shifts every
 * field after it.
 */
public class ClientActionFactroy {

	public class Quest_awardRandomQuest_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			// This message has only the common header, so nothing else is read.
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			// The handler is called only after the whole message has been read. An IOException
			// from any read propagates, and then the handler is not called.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestAwardRandomQuestRes(res);
		}
	}

	public class Quest_changeRandomQuest_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestChangeRandomQuestRes(res);
		}
	}

	public class Quest_getDailyQuestList_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			DailyQuestResponse res = new DailyQuestResponse();
			ControllerResponse.read(res, in);
			// Lists use three levels: a flag for the whole array, an int length, then a flag
			// before each element. If the list flag is false, setDailyQuest is never called. If an
			// element flag is false, that slot stays null, so consumers must expect null entries.
			if (true == in.readBoolean()) {
					// A negative length throws NegativeArraySizeException before the handler runs.
					// A length of zero gives an empty array, which is still set on the response.
					DailyQuestBean[] data = new DailyQuestBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new DailyQuestBean();
							com.ixlaRo.bean.reader.DailyQuestBeanReader.read(data[i], in);
						}
					}
				res.setDailyQuest(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestGetDailyQuestListRes(res);
		}
	}

	public class Quest_getMainQuestList_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			MainQuestResponse res = new MainQuestResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
					MainQuestBean[] data = new MainQuestBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new MainQuestBean();
							com.ixlaRo.bean.reader.MainQuestBeanReader.read(data[i], in);
						}
					}
				res.setMainQuest(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestGetMainQuestListRes(res);
		}
	}

	public class RandomQuestUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RandomQuestUpdate gm = new RandomQuestUpdate();
			// Pushed updates read no ControllerResponse header. The stream starts directly with
			// the bean's presence flag, and when it is false the update reaches the handler with
			// no bean set.
			if (true == in.readBoolean()) {
				RandomQuestBean data = new RandomQuestBean();
				RandomQuestBeanReader.read(data, in);
				gm.setRandomQuest(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRandomQuestUpdate(gm);
		}
	}

	public class Rank_getHeroRank_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RankHeroInfoResponse res = new RankHeroInfoResponse();
			ControllerResponse.read(res, in);
			// The three paging ints come after the common header and before the list, in the order
			// pageNo, pageSize, totalPage.
			res.setPageNo(in.readInt());
			res.setPageSize(in.readInt());
			res.setTotalPage(in.readInt());
			if (true == in.readBoolean()) {
					RankHeroBean[] data = new RankHeroBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new RankHeroBean();
							// Element decoding is delegated; that reader must consume exactly the
							// bytes of one bean, or the next element flag is read from the wrong
							// place.
							com.ixlaRo.bean.reader.RankHeroBeanReader.read(data[i], in);
						}
					}
				res.setBeans(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetHeroRankRes(res);
		}
	}

	public class Rank_getLegionRankPage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RankLegionPageResponse res = new RankLegionPageResponse();
			ControllerResponse.read(res, in);
			res.setPageNo(in.readInt());
			res.setPageSize(in.readInt());
			res.setTotalPage(in.readInt());
			if (true == in.readBoolean()) {
					RankLegionBean[] data = new RankLegionBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new RankLegionBean();
							com.ixlaRo.bean.reader.RankLegionBeanReader.read(data[i], in);
						}
					}
				res.setBeans(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetLegionRankPageRes(res);
		}
	}

	public class Rank_getLegionRank_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RankLegionInfoResponse res = new RankLegionInfoResponse();
			ControllerResponse.read(res, in);
			// Unlike the legion page reader, this layout has no paging ints before the list.
			if (true == in.readBoolean()) {
					RankLegionBean[] data = new RankLegionBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new RankLegionBean();
							com.ixlaRo.bean.reader.RankLegionBeanReader.read(data[i], in);
						}
					}
				res.setBeans(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetLegionRankRes(res);
		}
	}

	public class Rank_getNationRank_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RankNationInfoResponse res = new RankNationInfoResponse();
			ControllerResponse.read(res, in);
			res.setPageNo(in.readInt());
			res.setPageSize(in.readInt());
			res.setTotalPage(in.readInt());
			if (true == in.readBoolean()) {
					RankNationBean[] data = new RankNationBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new RankNationBean();
							com.ixlaRo.bean.reader.RankNationBeanReader.read(data[i], in);
						}
					}
				res.setBeans(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetNationRankRes(res);
		}
	}

	public class Rank_getPlayerInfo_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RankPlayerInfoResponse res = new RankPlayerInfoResponse();
			ControllerResponse.read(res, in);
			res.setPageNo(in.readInt());
			res.setPageSize(in.readInt());
			res.setTotalPage(in.readInt());
			if (true == in.readBoolean()) {
					PlayerInfoBean[] data = new PlayerInfoBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new PlayerInfoBean();
							com.ixlaRo.bean.reader.PlayerInfoBeanReader.read(data[i], in);
						}
					}
				res.setBeans(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetPlayerInfoRes(res);
		}
	}

	public class Rank_getPlayerRank_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RankPlayerInfoResponse res = new RankPlayerInfoResponse();
			ControllerResponse.read(res, in);
			// Same wire layout as Rank_getPlayerInfo_Reader; only the callback differs.
			res.setPageNo(in.readInt());
			res.setPageSize(in.readInt());
			res.setTotalPage(in.readInt());
			if (true == in.readBoolean()) {
					PlayerInfoBean[] data = new PlayerInfoBean[in.readInt()];
					for (int i = 0; i < data.length; i++) {
						if (true == in.readBoolean()) {
							data[i] = new PlayerInfoBean();
							com.ixlaRo.bean.reader.PlayerInfoBeanReader.read(data[i], in);
						}
					}
				res.setBeans(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetPlayerRankRes(res);
		}
	}

	public class Recharge_HWPayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			HWOrderResponse res = new HWOrderResponse();
			ControllerResponse.read(res, in);
			// Each optional string is preceded by its own presence flag. readUTF then reads a
			// two-byte length and that many bytes of modified UTF-8. A false flag leaves the field
			// unset and consumes nothing more.
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setOrderId(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setSign(in.readUTF());
			}
			// Success is the last field, read after the three optional strings.
			res.setSuccess(in.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeHWPayCallRes(res);
		}
	}

	public class Recharge_VnZingCreditsRequestBillingUrl_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RechargeUrlResponse res = new RechargeUrlResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setRechargeUrl(in.readUTF());
			}
			// In this layout the success flag sits between rechargeUrl and rechargeData, not last
			// as in the order responses. Moving this read misaligns rechargeData.
			res.setSuccess(in.readBoolean());
			if (true == in.readBoolean()) {
				// The trailing rechargeData has its own presence flag, read after success.
				res.setRechargeData(in.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeVnZingCreditsRequestBillingUrlRes(res);
		}
	}

	public class Recharge_VnZingMePayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RechargeUrlResponse res = new RechargeUrlResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setRechargeUrl(in.readUTF());
			}
			// Same field order as the billing URL reader: success comes before the optional
			// rechargeData, not after it.
			res.setSuccess(in.readBoolean());
			if (true == in.readBoolean()) {
				res.setRechargeData(in.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeVnZingMePayCallRes(res);
		}
	}

	public class Recharge_amazonPayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeAmazonPayCallRes(res);
		}
	}

	public class Recharge_genUrl_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RechargeUrlResponse res = new RechargeUrlResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setRechargeUrl(in.readUTF());
			}
			res.setSuccess(in.readBoolean());
			if (true == in.readBoolean()) {
				res.setRechargeData(in.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeGenUrlRes(res);
		}
	}

	public class Recharge_getOrderInfo_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			OrderInfoResponse res = new OrderInfoResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				// orderInfo is a plain string here, not a bean, and follows failDesc.
				res.setOrderInfo(in.readUTF());
			}
			res.setSuccess(in.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeGetOrderInfoRes(res);
		}
	}

	public class Recharge_googlePayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeGooglePayCallRes(res);
		}
	}

	public class Recharge_jinliPayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setOrderId(in.readUTF());
			}
			res.setSuccess(in.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeJinliPayCallRes(res);
		}
	}

	public class Recharge_mmPayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeMmPayCallRes(res);
		}
	}

	public class Recharge_orderId_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				// Optional orderId, followed by the success flag as the last field.
				res.setOrderId(in.readUTF());
			}
			res.setSuccess(in.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeOrderIdRes(res);
		}
	}

	public class Recharge_paycall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargePaycallRes(res);
		}
	}

	public class Recharge_recharge_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			RechargeResponse res = new RechargeResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			// Here success comes straight after failDesc and before servicenum and token, unlike
			// every other recharge layout in this class.
			res.setSuccess(in.readBoolean());
			if (true == in.readBoolean()) {
				res.setServicenum(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setToken(in.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeRechargeRes(res);
		}
	}

	public class Recharge_telecomSpacePayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeTelecomSpacePayCallRes(res);
		}
	}

	public class Recharge_twPoint_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setOrderId(in.readUTF());
			}
			res.setSuccess(in.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeTwPointRes(res);
		}
	}

	public class Recharge_unicomWoStorePayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, in);
			if (true == in.readBoolean()) {
				res.setFailDesc(in.readUTF());
			}
			if (true == in.readBoolean()) {
				res.setOrderId(in.readUTF());
			}
			res.setSuccess(in.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeUnicomWoStorePayCallRes(res);
		}
	}

	public class ResourceUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			ResourceUpdate gm = new ResourceUpdate();
			// Like the random quest update, there is no common header, only a presence flag and
			// then the bean.
			if (true == in.readBoolean()) {
				ResourceBean data = new ResourceBean();
				ResourceBeanReader.read(data, in);
				gm.setResource(data);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceUpdate(gm);
		}
	}

	public class Resource_addCopperBuff_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceAddCopperBuffRes(res);
		}
	}

	public class Resource_addFoodBuff_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceAddFoodBuffRes(res);
		}
	}

	public class Resource_buyCopper_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			ControllerResponse.read(res, in);
			// Four longs and four ints, in this order, with no presence flags. That is 4*8 + 4*4 =
			// 48 bytes after the common header. Reading an int where the sender wrote a long
			// misaligns all later fields.
			res.setCopperBuyMax(in.readLong());
			res.setCopperCurrBuy(in.readLong());
			res.setCopperTenFood(in.readInt());
			res.setFoodBuyMax(in.readLong());
			res.setFoodCurrBuy(in.readLong());
			res.setFoodTenCopper(in.readInt());
			res.setPerGoldCopper(in.readInt());
			res.setPerGoldFood(in.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceBuyCopperRes(res);
		}
	}

	public class Resource_buyFood_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			ControllerResponse.read(res, in);
			// The layout is identical to buyCopper's. Any change to the field order has to be made
			// in all three resource readers.
			res.setCopperBuyMax(in.readLong());
			res.setCopperCurrBuy(in.readLong());
			res.setCopperTenFood(in.readInt());
			res.setFoodBuyMax(in.readLong());
			res.setFoodCurrBuy(in.readLong());
			res.setFoodTenCopper(in.readInt());
			res.setPerGoldCopper(in.readInt());
			res.setPerGoldFood(in.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceBuyFoodRes(res);
		}
	}

	public class Resource_changeCopper_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			ControllerResponse.read(res, in);
			res.setCopperBuyMax(in.readLong());
			res.setCopperCurrBuy(in.readLong());
			res.setCopperTenFood(in.readInt());
			res.setFoodBuyMax(in.readLong());
			res.setFoodCurrBuy(in.readLong());
			res.setFoodTenCopper(in.readInt());
			res.setPerGoldCopper(in.readInt());
			res.setPerGoldFood(in.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceChangeCopperRes(res);
		}
	}

}
