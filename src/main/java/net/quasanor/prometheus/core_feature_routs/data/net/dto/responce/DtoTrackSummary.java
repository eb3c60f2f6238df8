/*
 * Gathers a track's stop and parking intervals, message points, total distance and total time, set
 * through setters and read through getters.
 */
package net.quasanor.prometheus.core_feature_routs.data.net.dto.responce;

public class DtoTrackSummary {

    /**
     * Each array starts empty, so a getter returns an empty array rather than null until a setter
     * replaces it; a setter given null makes the getter return null.
     */
    private DtoTrackStops[] stopsList = new DtoTrackStops[0];

    private DtoTrackStops[] parkingList = new DtoTrackStops[0];

    private DtoLmsg[] points = new DtoLmsg[0];

    private double totalDistance = 0;

    private long totalTime = 0;

    /**
     * Starts true and changes only through setInfoFromServer.
     */
    private boolean infoFromServer = true;

    public DtoTrackStops[] getStopsList() {
        return stopsList;
    }

    public void setStopsList(DtoTrackStops[] stopsList) {
        this.stopsList = stopsList;
    }

    public DtoTrackStops[] getParkingList() {
        return parkingList;
    }

    public void setParkingList(DtoTrackStops[] parkingList) {
        this.parkingList = parkingList;
    }

    public DtoLmsg[] getPoints() {
        return points;
    }

    public void setPoints(DtoLmsg[] points) {
        this.points = points;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public boolean isInfoFromServer() {
        return infoFromServer;
    }

    public void setInfoFromServer(boolean infoFromServer) {
        this.infoFromServer = infoFromServer;
    }
}
