package com.dravevik.citizen.features.turnout.model;

/**
 * One election tab of the remote-config filter "type#id#name#phase#homeFlag#filterFlag". The type
 * and id are the election type and election id that the turnout screen filters by; the name is
 * what its spinner shows.
 */
public class TabData {

    private String type;
    private String id;
    private String name;
    private String phase;
    private String homeFlag;
    private String filterFlag;

    public void setType(String type) { this.type = type; }
    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setPhase(String phase) { this.phase = phase; }
    public void setHomeFlag(String homeFlag) { this.homeFlag = homeFlag; }
    public void setFilterFlag(String filterFlag) { this.filterFlag = filterFlag; }

    public String getElectionType() { return type; }
    public void setElectionType(String electionType) { this.type = electionType; }
    public String getElectionId() { return id; }
    public void setElectionId(String electionId) { this.id = electionId; }
    public String getName() { return name; }
    public String getPhase() { return phase; }
    public String getHomeFlag() { return homeFlag; }
    public String getFilterFlag() { return filterFlag; }

    @Override
    public String toString() {
        return name;
    }
}
