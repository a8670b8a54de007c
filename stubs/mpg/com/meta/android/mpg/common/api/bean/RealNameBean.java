// A plain stand-in for the mpg (meta platform game) SDK, which can't be had here: its sign-in reports failure and nothing reaches its platform.
package com.meta.android.mpg.common.api.bean;

/** The real-name (anti-addiction) limits the platform sets for play and recharge. */
public class RealNameBean {

    public static class PlayGameBean {
        private int canNotPlayReason;
        private int durationLimit;
        private int pmHour;
        private int amHour;
        private int weekdaysDuration;
        private int holidayDuration;

        public int getCanNotPlayReason() {
            return canNotPlayReason;
        }

        public int getDurationLimit() {
            return durationLimit;
        }

        public int getPmHour() {
            return pmHour;
        }

        public int getAmHour() {
            return amHour;
        }

        public int getWeekdaysDuration() {
            return weekdaysDuration;
        }

        public int getHolidayDuration() {
            return holidayDuration;
        }

        @Override
        public String toString() {
            return "PlayGameBean{canNotPlayReason=" + canNotPlayReason + ", durationLimit=" + durationLimit
                    + ", pmHour=" + pmHour + ", amHour=" + amHour + ", weekdaysDuration=" + weekdaysDuration
                    + ", holidayDuration=" + holidayDuration + "}";
        }
    }

    public static class RechargeBean {
        private int canNotRechargeReason;

        public int getCanNotRechargeReason() {
            return canNotRechargeReason;
        }

        @Override
        public String toString() {
            return "RechargeBean{canNotRechargeReason=" + canNotRechargeReason + "}";
        }
    }
}
