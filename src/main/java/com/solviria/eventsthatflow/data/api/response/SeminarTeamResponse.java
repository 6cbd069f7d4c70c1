/*
 * Gson target for a response that holds one team under the key TeamItem. The static nested class
 * carries the team's seminar and team IDs, name, ordinal, responsible user, icon and member list.
 * Each field has a getter and a setter, so the object can also be edited after parsing.
 */
package com.solviria.eventsthatflow.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.solviria.eventsthatflow.data.api.model.compete.teams.UserWrapApi;

import java.util.List;

public class SeminarTeamResponse {
    @SerializedName("TeamItem")
    private SeminarTeamJson mTeamJson;

    public SeminarTeamJson getTeamJson() {
        return mTeamJson;
    }

    /**
     * The primitive IDs and the ordinal default to 0 when their keys are missing, while the boxed
     * ResponsibleUserID stays null, so a team with no responsible user can be told apart from user
     * 0.
     */
    public static class SeminarTeamJson {
        @SerializedName("SeminarID")
        private long mSeminarId;
        @SerializedName("TeamID")
        private long mTeamId;
        @SerializedName("TeamName")
        private String mTeamName;
        @SerializedName("TeamOrdinal")
        private int mTeamOrdinal;
        @SerializedName("ResponsibleUserID")
        private Long mResponsibleUserID;
        /**
         * The list is stored and handed out as the same reference, so changes made through
         * getMembers reach this object's own list.
         */
        @SerializedName("Users")
        private List<UserWrapApi> members;
        @SerializedName("CompeteIcon")
        private String mCompeteIcon;

        public long getSeminarId() {
            return mSeminarId;
        }

        public void setSeminarId(long seminarId) {
            mSeminarId = seminarId;
        }

        public long getTeamId() {
            return mTeamId;
        }

        public void setTeamId(long teamId) {
            mTeamId = teamId;
        }

        public String getTeamName() {
            return mTeamName;
        }

        public void setTeamName(String teamName) {
            mTeamName = teamName;
        }

        public int getTeamOrdinal() {
            return mTeamOrdinal;
        }

        public void setTeamOrdinal(int teamOrdinal) {
            mTeamOrdinal = teamOrdinal;
        }

        public Long getResponsibleUserID() {
            return mResponsibleUserID;
        }

        public void setResponsibleUserID(Long responsibleUserID) {
            mResponsibleUserID = responsibleUserID;
        }

        public String getCompeteIcon() {
            return mCompeteIcon;
        }

        public void setCompeteIcon(String competeIcon) {
            mCompeteIcon = competeIcon;
        }

        public List<UserWrapApi> getMembers() {
            return members;
        }

        public void setMembers(List<UserWrapApi> members) {
            this.members = members;
        }
    }
}
