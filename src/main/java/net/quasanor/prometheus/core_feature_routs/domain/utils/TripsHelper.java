/*
 * Splits a list of MessageShort samples into trips: a trip opens at a message with positive speed
 * and closes at the next message with zero speed, or at the last message examined. correctTrips
 * then joins trips separated by stops shorter than MIN_PARKING_TIME and drops trips that are not
 * longer than it. The list is held by reference, so later changes to it show up in later calls.
 */
package net.quasanor.prometheus.core_feature_routs.domain.utils;

import java.util.ArrayList;
import java.util.List;

import net.quasanor.prometheus.core_feature_routs.domain.entity.MessageShort;

@SuppressWarnings("WeakerAccess")
public class TripsHelper {

	/**
	 * One threshold, in the units of MessageShort.getTime, is both the shortest stop that keeps
	 * two trips apart and the length a trip must exceed to be kept.
	 */
	private static final long MIN_PARKING_TIME = 120;

	private List<MessageShort> messages;

	public TripsHelper(List<MessageShort> messages) {
		this.messages = messages;
	}

	public ArrayList<Trip> getTrips() {
		// An empty list gives indexTo -1, so the loop never runs and the result is empty.
		return getTrips(0, messages.size() - 1);
	}

	public ArrayList<Trip> getTrips(int indexFrom, int indexTo) {
		ArrayList<Trip> list = new ArrayList<>();
		Status stay = Status.stay;
		int beginMoveIndex = 0;
		long beginMoveTime = 0;
		MessageShort ms = null;

		if (indexFrom < 0) indexFrom = 0;
		int i;
		// The loop runs up to and including indexTo, but never past the last list element.
		for (i = indexFrom; i <= Math.min(messages.size() - 1, indexTo); i++) {
			ms = messages.get(i);

			float speed = ms.getSpeed();
			if (speed > 0 && stay == Status.stay) {
				stay = Status.move;
				beginMoveTime = ms.getTime();
				beginMoveIndex = i;
			} else if (speed == 0 && stay == Status.move) {
				stay = Status.stay;
				list.add(new Trip(beginMoveIndex, i, beginMoveTime, ms.getTime()));
				beginMoveIndex = 0;
				beginMoveTime = 0;
			}
		}
		// A trip still moving at the end closes at the last examined message. ms is set here, because
		// reaching move takes at least one iteration.
		if (stay == Status.move)
			list.add(new Trip(beginMoveIndex, i - 1, beginMoveTime, ms.getTime()));

		// Joining must come first. Trips over times 0–100 and 150–200 have a gap of 50, below 120,
		// so they join into 0–200, which lasts 200 and is kept. Filtered first, both trips would
		// be dropped.
		list = correctTrips(list, Status.stay);
		list = correctTrips(list, Status.move);
		return list;
	}

	/*
		Удаляем слишом короткие стоянки
	 */
	private ArrayList<Trip> correctTrips(ArrayList<Trip> list, Status type) {
		ArrayList<Trip> correctedList = new ArrayList<>();

		if (type == Status.stay) {
			Trip curTrip = null;
			for (Trip trip : list) {
				if (curTrip != null) {
					// The test is strict, so a stop of exactly 120 keeps the trips apart. A chain
					// of short stops keeps extending curTrip.
					if (trip.startMovTime - curTrip.time < MIN_PARKING_TIME) {
						curTrip = new Trip(curTrip.startMovIndex, trip.indx, curTrip.startMovTime, trip.time);
						continue;
					} else {
						correctedList.add(curTrip);
					}
				}
				curTrip = trip;
			}
			if (curTrip != null) correctedList.add(curTrip);

		} else {
			for (Trip trip : list) {
				// Also strict: a trip lasting exactly 120 is dropped.
				if (trip.time - trip.startMovTime > MIN_PARKING_TIME) {
					correctedList.add(trip);
				}
			}
		}
		return correctedList;
	}





/*================================================================================================
	Inner classes
================================================================================================*/

	public enum Status {stay, move;}


	public class Trip {

		public int startMovIndex;
		public int indx;
		public long startMovTime;
		public long time;


		public Trip(int startMovIndex, int indx, long startMovTime, long time) {
			this.startMovIndex = startMovIndex;
			this.indx = indx;
			this.startMovTime = startMovTime;
			this.time = time;
		}


		@Override
		public String toString() {
			return "Trip{"
					+ "startMovIndex=" + startMovIndex
					+ ", endMoveIndx=" + indx
					+ ", startMovTime=" + startMovTime
					+ ", endMoveTime=" + time + '}';
		}
	}
}
