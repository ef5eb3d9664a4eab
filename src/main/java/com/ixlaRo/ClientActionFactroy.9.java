package com.ixlaRo;
import com.ixlaRo.bean.reader.AthleticPlayerReader;
import com.ixlaRo.bean.reader.AthleticReportReader;
import com.ixlaRo.bean.reader.BattleStationBeanReader;
import com.common.controller.athletics.AthleticRanksResponse;
import com.common.controller.athletics.AthleticReportsResponse;
import com.common.controller.athletics.AthleticsPageResponse;
import com.common.events.ActivityUpdate;
import com.common.events.AlarmStationUpdate;
import com.common.valueObject.AthleticPlayer;
import com.common.valueObject.AthleticReport;
import com.common.valueObject.BattleStationBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IMessageSender;
import framework.server.game.IReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ClientActionFactroy {
    private final IMessageSender sender;

    public void user_checkPlayerName(String playerName) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(120);
            if (playerName == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(playerName);
            }
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_createPlayer(String playerName, int sexType, int playerType, boolean isRandomCareer) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(119);
            if (playerName == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(playerName);
            }
            dos.writeInt(sexType);
            dos.writeInt(playerType);
            dos.writeBoolean(isRandomCareer);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_getPlayerInfo(String playerId) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(210);
            if (playerId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(playerId);
            }
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_getRandomPlayerName(boolean random) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(121);
            dos.writeBoolean(random);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_login(String deviceId, String verfiyCode, String platForm, int server) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(92);
            if (deviceId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(deviceId);
            }
            if (verfiyCode == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(verfiyCode);
            }
            if (platForm == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(platForm);
            }
            dos.writeInt(server);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_newCreatePlayer(String playerName, int sexType, int playerType, boolean isRandom,
                                     int area) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(286);
            if (playerName == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(playerName);
            }
            dos.writeInt(sexType);
            dos.writeInt(playerType);
            dos.writeBoolean(isRandom);
            dos.writeInt(area);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_newLogin(String deviceId, String verfiyCode, String platForm, int server, int area) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(287);
            if (deviceId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(deviceId);
            }
            if (verfiyCode == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(verfiyCode);
            }
            if (platForm == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(platForm);
            }
            dos.writeInt(server);
            dos.writeInt(area);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_savePlayerDeviceResigterId(String playerId, String deviceRegisterId) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(330);
            if (playerId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(playerId);
            }
            if (deviceRegisterId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(deviceRegisterId);
            }
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_savePlayerDeviceType(String deviceType) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(331);
            if (deviceType == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(deviceType);
            }
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_serverTime() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(257);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_testConnect() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(200);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_version(String version) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(114);
            if (version == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(version);
            }
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void user_vipInfo() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(265);
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public void view_getPlayerView(String playerId) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeInt(289);
            if (playerId == null) {
                dos.writeBoolean(false);
            } else {
                dos.writeBoolean(true);
                dos.writeUTF(playerId);
            }
            byte[] bytes = baos.toByteArray();
            dos.flush();
            dos.close();
            baos.close();
            sender.sendMessage(encode(bytes));
        } catch (Exception ex) {}
    }

    public class ActivityUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            ActivityUpdate activityUpdate = new ActivityUpdate();
            activityUpdate.setHasFinished(dis.readBoolean());
            ClientActionFactroy._access$0(ClientActionFactroy.this).onActivityUpdate(activityUpdate);
        }
    }

    public class AlarmStationUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AlarmStationUpdate alarmStationUpdate = new AlarmStationUpdate();
            if (dis.readBoolean()) {
                BattleStationBean battleStationBean = new BattleStationBean();
                BattleStationBeanReader.read(battleStationBean, dis);
                alarmStationUpdate.setAlarmStation(battleStationBean);
            }
            alarmStationUpdate.setUpdateType(dis.readInt());
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAlarmStationUpdate(alarmStationUpdate);
        }
    }

    public class Athletics_addMaxTimes_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AthleticsPageResponse athleticsPageResponse = new AthleticsPageResponse();
            ControllerResponse.read(athleticsPageResponse, dis);
            if (dis.readBoolean()) {
                athleticsPageResponse.setAwardStr(dis.readUTF());
            }
            athleticsPageResponse.setAwardTime(dis.readLong());
            athleticsPageResponse.setCdTime(dis.readLong());
            athleticsPageResponse.setCurrRank(dis.readInt());
            athleticsPageResponse.setCurrTimes(dis.readInt());
            if (dis.readBoolean()) {
                AthleticPlayer athleticPlayer = new AthleticPlayer();
                AthleticPlayerReader.read(athleticPlayer, dis);
                athleticsPageResponse.setFirstPlayer(athleticPlayer);
            }
            athleticsPageResponse.setMaxTimes(dis.readInt());
            if (dis.readBoolean()) {
                int[] arrInt = new int[dis.readInt()];
                for (int i = 0; i < arrInt.length; i++) {
                    arrInt[i] = dis.readInt();
                }
                athleticsPageResponse.setAthleticHeros(arrInt);
            }
            if (dis.readBoolean()) {
                String[] arrBattleReportContent = new String[dis.readInt()];
                for (int i = 0; i < arrBattleReportContent.length; i++) {
                    if (dis.readBoolean()) {
                        arrBattleReportContent[i] = dis.readUTF();
                    }
                }
                athleticsPageResponse.setBattleReportContent(arrBattleReportContent);
            }
            if (dis.readBoolean()) {
                AthleticPlayer[] arrAthleticPlayer = new AthleticPlayer[dis.readInt()];
                for (int i = 0; i < arrAthleticPlayer.length; i++) {
                    if (dis.readBoolean()) {
                        arrAthleticPlayer[i] = new AthleticPlayer();
                        AthleticPlayerReader.read(arrAthleticPlayer[i], dis);
                    }
                }
                athleticsPageResponse.setOpponent(arrAthleticPlayer);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsAddMaxTimesRes(athleticsPageResponse);
        }
    }

    public class Athletics_attack_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AthleticsPageResponse athleticsPageResponse = new AthleticsPageResponse();
            ControllerResponse.read(athleticsPageResponse, dis);
            if (dis.readBoolean()) {
                athleticsPageResponse.setAwardStr(dis.readUTF());
            }
            athleticsPageResponse.setAwardTime(dis.readLong());
            athleticsPageResponse.setCdTime(dis.readLong());
            athleticsPageResponse.setCurrRank(dis.readInt());
            athleticsPageResponse.setCurrTimes(dis.readInt());
            if (dis.readBoolean()) {
                AthleticPlayer athleticPlayer = new AthleticPlayer();
                AthleticPlayerReader.read(athleticPlayer, dis);
                athleticsPageResponse.setFirstPlayer(athleticPlayer);
            }
            athleticsPageResponse.setMaxTimes(dis.readInt());
            if (dis.readBoolean()) {
                int[] arrInt = new int[dis.readInt()];
                for (int i = 0; i < arrInt.length; i++) {
                    arrInt[i] = dis.readInt();
                }
                athleticsPageResponse.setAthleticHeros(arrInt);
            }
            if (dis.readBoolean()) {
                String[] arrBattleReportContent = new String[dis.readInt()];
                for (int i = 0; i < arrBattleReportContent.length; i++) {
                    if (dis.readBoolean()) {
                        arrBattleReportContent[i] = dis.readUTF();
                    }
                }
                athleticsPageResponse.setBattleReportContent(arrBattleReportContent);
            }
            if (dis.readBoolean()) {
                AthleticPlayer[] arrAthleticPlayer = new AthleticPlayer[dis.readInt()];
                for (int i = 0; i < arrAthleticPlayer.length; i++) {
                    if (dis.readBoolean()) {
                        arrAthleticPlayer[i] = new AthleticPlayer();
                        AthleticPlayerReader.read(arrAthleticPlayer[i], dis);
                    }
                }
                athleticsPageResponse.setOpponent(arrAthleticPlayer);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsAttackRes(athleticsPageResponse);
        }
    }

    public class Athletics_award_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AthleticsPageResponse athleticsPageResponse = new AthleticsPageResponse();
            ControllerResponse.read(athleticsPageResponse, dis);
            if (dis.readBoolean()) {
                athleticsPageResponse.setAwardStr(dis.readUTF());
            }
            athleticsPageResponse.setAwardTime(dis.readLong());
            athleticsPageResponse.setCdTime(dis.readLong());
            athleticsPageResponse.setCurrRank(dis.readInt());
            athleticsPageResponse.setCurrTimes(dis.readInt());
            if (dis.readBoolean()) {
                AthleticPlayer athleticPlayer = new AthleticPlayer();
                AthleticPlayerReader.read(athleticPlayer, dis);
                athleticsPageResponse.setFirstPlayer(athleticPlayer);
            }
            athleticsPageResponse.setMaxTimes(dis.readInt());
            if (dis.readBoolean()) {
                int[] arrInt = new int[dis.readInt()];
                for (int i = 0; i < arrInt.length; i++) {
                    arrInt[i] = dis.readInt();
                }
                athleticsPageResponse.setAthleticHeros(arrInt);
            }
            if (dis.readBoolean()) {
                String[] arrBattleReportContent = new String[dis.readInt()];
                for (int i = 0; i < arrBattleReportContent.length; i++) {
                    if (dis.readBoolean()) {
                        arrBattleReportContent[i] = dis.readUTF();
                    }
                }
                athleticsPageResponse.setBattleReportContent(arrBattleReportContent);
            }
            if (dis.readBoolean()) {
                AthleticPlayer[] arrAthleticPlayer = new AthleticPlayer[dis.readInt()];
                for (int i = 0; i < arrAthleticPlayer.length; i++) {
                    if (dis.readBoolean()) {
                        arrAthleticPlayer[i] = new AthleticPlayer();
                        AthleticPlayerReader.read(arrAthleticPlayer[i], dis);
                    }
                }
                athleticsPageResponse.setOpponent(arrAthleticPlayer);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsAwardRes(athleticsPageResponse);
        }
    }

    public class Athletics_chooseBattleHeros_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AthleticsPageResponse athleticsPageResponse = new AthleticsPageResponse();
            ControllerResponse.read(athleticsPageResponse, dis);
            if (dis.readBoolean()) {
                athleticsPageResponse.setAwardStr(dis.readUTF());
            }
            athleticsPageResponse.setAwardTime(dis.readLong());
            athleticsPageResponse.setCdTime(dis.readLong());
            athleticsPageResponse.setCurrRank(dis.readInt());
            athleticsPageResponse.setCurrTimes(dis.readInt());
            if (dis.readBoolean()) {
                AthleticPlayer athleticPlayer = new AthleticPlayer();
                AthleticPlayerReader.read(athleticPlayer, dis);
                athleticsPageResponse.setFirstPlayer(athleticPlayer);
            }
            athleticsPageResponse.setMaxTimes(dis.readInt());
            if (dis.readBoolean()) {
                int[] arrInt = new int[dis.readInt()];
                for (int i = 0; i < arrInt.length; i++) {
                    arrInt[i] = dis.readInt();
                }
                athleticsPageResponse.setAthleticHeros(arrInt);
            }
            if (dis.readBoolean()) {
                String[] arrBattleReportContent = new String[dis.readInt()];
                for (int i = 0; i < arrBattleReportContent.length; i++) {
                    if (dis.readBoolean()) {
                        arrBattleReportContent[i] = dis.readUTF();
                    }
                }
                athleticsPageResponse.setBattleReportContent(arrBattleReportContent);
            }
            if (dis.readBoolean()) {
                AthleticPlayer[] arrAthleticPlayer = new AthleticPlayer[dis.readInt()];
                for (int i = 0; i < arrAthleticPlayer.length; i++) {
                    if (dis.readBoolean()) {
                        arrAthleticPlayer[i] = new AthleticPlayer();
                        AthleticPlayerReader.read(arrAthleticPlayer[i], dis);
                    }
                }
                athleticsPageResponse.setOpponent(arrAthleticPlayer);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsChooseBattleHerosRes(athleticsPageResponse);
        }
    }

    public class Athletics_histroryReport_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AthleticReportsResponse athleticReportsResponse = new AthleticReportsResponse();
            ControllerResponse.read(athleticReportsResponse, dis);
            if (dis.readBoolean()) {
                AthleticReport[] arrAthleticReport = new AthleticReport[dis.readInt()];
                for (int i = 0; i < arrAthleticReport.length; i++) {
                    if (dis.readBoolean()) {
                        arrAthleticReport[i] = new AthleticReport();
                        AthleticReportReader.read(arrAthleticReport[i], dis);
                    }
                }
                athleticReportsResponse.setHistoryReports(arrAthleticReport);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsHistroryReportRes(athleticReportsResponse);
        }
    }

    public class Athletics_pageInfo_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AthleticsPageResponse athleticsPageResponse = new AthleticsPageResponse();
            ControllerResponse.read(athleticsPageResponse, dis);
            if (dis.readBoolean()) {
                athleticsPageResponse.setAwardStr(dis.readUTF());
            }
            athleticsPageResponse.setAwardTime(dis.readLong());
            athleticsPageResponse.setCdTime(dis.readLong());
            athleticsPageResponse.setCurrRank(dis.readInt());
            athleticsPageResponse.setCurrTimes(dis.readInt());
            if (dis.readBoolean()) {
                AthleticPlayer athleticPlayer = new AthleticPlayer();
                AthleticPlayerReader.read(athleticPlayer, dis);
                athleticsPageResponse.setFirstPlayer(athleticPlayer);
            }
            athleticsPageResponse.setMaxTimes(dis.readInt());
            if (dis.readBoolean()) {
                int[] arrInt = new int[dis.readInt()];
                for (int i = 0; i < arrInt.length; i++) {
                    arrInt[i] = dis.readInt();
                }
                athleticsPageResponse.setAthleticHeros(arrInt);
            }
            if (dis.readBoolean()) {
                String[] arrBattleReportContent = new String[dis.readInt()];
                for (int i = 0; i < arrBattleReportContent.length; i++) {
                    if (dis.readBoolean()) {
                        arrBattleReportContent[i] = dis.readUTF();
                    }
                }
                athleticsPageResponse.setBattleReportContent(arrBattleReportContent);
            }
            if (dis.readBoolean()) {
                AthleticPlayer[] arrAthleticPlayer = new AthleticPlayer[dis.readInt()];
                for (int i = 0; i < arrAthleticPlayer.length; i++) {
                    if (dis.readBoolean()) {
                        arrAthleticPlayer[i] = new AthleticPlayer();
                        AthleticPlayerReader.read(arrAthleticPlayer[i], dis);
                    }
                }
                athleticsPageResponse.setOpponent(arrAthleticPlayer);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsPageInfoRes(athleticsPageResponse);
        }
    }

    public class Athletics_rankInfo_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AthleticRanksResponse athleticRanksResponse = new AthleticRanksResponse();
            ControllerResponse.read(athleticRanksResponse, dis);
            if (dis.readBoolean()) {
                AthleticPlayer[] arrAthleticPlayer = new AthleticPlayer[dis.readInt()];
                for (int i = 0; i < arrAthleticPlayer.length; i++) {
                    if (dis.readBoolean()) {
                        arrAthleticPlayer[i] = new AthleticPlayer();
                        AthleticPlayerReader.read(arrAthleticPlayer[i], dis);
                    }
                }
                athleticRanksResponse.setRankPlayers(arrAthleticPlayer);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsRankInfoRes(athleticRanksResponse);
        }
    }

    public class Athletics_speedCd_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AthleticsPageResponse athleticsPageResponse = new AthleticsPageResponse();
            ControllerResponse.read(athleticsPageResponse, dis);
            if (dis.readBoolean()) {
                athleticsPageResponse.setAwardStr(dis.readUTF());
            }
            athleticsPageResponse.setAwardTime(dis.readLong());
            athleticsPageResponse.setCdTime(dis.readLong());
            athleticsPageResponse.setCurrRank(dis.readInt());
            athleticsPageResponse.setCurrTimes(dis.readInt());
            if (dis.readBoolean()) {
                AthleticPlayer athleticPlayer = new AthleticPlayer();
                AthleticPlayerReader.read(athleticPlayer, dis);
                athleticsPageResponse.setFirstPlayer(athleticPlayer);
            }
            athleticsPageResponse.setMaxTimes(dis.readInt());
            if (dis.readBoolean()) {
                int[] arrInt = new int[dis.readInt()];
                for (int i = 0; i < arrInt.length; i++) {
                    arrInt[i] = dis.readInt();
                }
                athleticsPageResponse.setAthleticHeros(arrInt);
            }
            if (dis.readBoolean()) {
                String[] arrBattleReportContent = new String[dis.readInt()];
                for (int i = 0; i < arrBattleReportContent.length; i++) {
                    if (dis.readBoolean()) {
                        arrBattleReportContent[i] = dis.readUTF();
                    }
                }
                athleticsPageResponse.setBattleReportContent(arrBattleReportContent);
            }
            if (dis.readBoolean()) {
                AthleticPlayer[] arrAthleticPlayer = new AthleticPlayer[dis.readInt()];
                for (int i = 0; i < arrAthleticPlayer.length; i++) {
                    if (dis.readBoolean()) {
                        arrAthleticPlayer[i] = new AthleticPlayer();
                        AthleticPlayerReader.read(arrAthleticPlayer[i], dis);
                    }
                }
                athleticsPageResponse.setOpponent(arrAthleticPlayer);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsSpeedCdRes(athleticsPageResponse);
        }
    }
}
