/*
 * Finds a lowest-cost 4-neighbour path across a SearchBoard grid with A*. A point's value is its
 * accumulated cost. The OPEN list holds candidates, and the point with the lowest value plus its
 * Manhattan estimate to the goal is expanded next: its neighbours are added or improved, and it
 * then moves to CLOSE. When the goal is taken from OPEN, parent links are followed back to give
 * the path; an empty OPEN list means there is no path.
 */
package com.util.search;

import java.util.Vector;

public class AStarSearch {

    /**
     * Manhattan estimate scaled by the move cost: from (0,0) to (3,4) with move value 10 this
     * gives 70.
     */
    private static int getDistanceValue(SearchBoard board, int x1, int y1, int x2, int y2) {
        return Math.abs(x2 - x1) * board.getMoveValue()
        + Math.abs(y2 - y1) * board.getMoveValue();
    }

    private static RoadPoint getMinRoadPoint(int x, int y, SearchBoard board, Vector OPEN) {
        RoadPoint minRoadPoint = null;
        for (int i = 0; i < OPEN.size(); i++) {
            RoadPoint roadPoint = (RoadPoint) OPEN.elementAt(i);
            // Keeps the earlier point on ties, since <= swaps the candidate back to the current
            // minimum; the chosen point is also removed from OPEN.
            if (minRoadPoint != null && minRoadPoint.getValue() + getDistanceValue(board,
                    minRoadPoint.getX(), minRoadPoint.getY(), x, y) <= roadPoint
                    .getValue()
                    + getDistanceValue(board, roadPoint.getX(), roadPoint.getY(), x, y))
                roadPoint = minRoadPoint;
            minRoadPoint = roadPoint;
        }
        OPEN.removeElement(minRoadPoint);
        return minRoadPoint;
    }

    public static RoadPoint[] getPath(SearchBoard board, int x1, int y1, int x2, int y2) {
        Vector OPEN = new Vector();
        Vector CLOSE = new Vector();

        // The start's cost is its own board value, not zero.
        RoadPoint startRoadPoint = new RoadPoint(x1, y1, board.getBoardValue(x1,
                y1));
        OPEN.addElement(startRoadPoint);

        int bw = board.getSearchWidth();
        int bh = board.getSearchHeight();

        RoadPoint roadPoint = null;
        while (true) {
            // no path when the open list runs out
            if (OPEN.isEmpty()) {
                roadPoint = null;
                break;
            }
            roadPoint = getMinRoadPoint(x2, y2, board, OPEN);
            // The goal is tested when it is taken from OPEN, not when it is generated as a
            // neighbour.
            if (roadPoint.getX() == x2 && roadPoint.getY() == y2) break;
            for (int i = 0; i < 4; i++) {
                int x = roadPoint.getX();
                int y = roadPoint.getY();
                if (i == 0) x = roadPoint.getX() - 1;
                else if (i == 1) x = roadPoint.getX() + 1;
                else if (i == 2) y = roadPoint.getY() - 1;
                else y = roadPoint.getY() + 1;

                // Bounds come from the search width and height; cells whose board value equals the
                // forbid value are impassable.
                if (x < 0 || x >= bw || y < 0 || y >= bh) continue;
                if (board.getBoardValue(x, y) == board.getForbitValue()) continue;

                // Cost is the parent's cost plus the cell's board value plus the move value:
                // parent 20, cell 3 and move 10 give 33.
                RoadPoint point = new RoadPoint(x, y, roadPoint.getValue()
                        + board.getBoardValue(x, y) + board.getMoveValue());
                point.setParent(roadPoint);

                RoadPoint oldPoint = null;
                oldPoint = getPoint(point.getX(), point.getY(), CLOSE);
                // A new point enters OPEN or replaces a costlier OPEN entry at the same cell. A
                // costlier CLOSE entry is reopened the same way, and routes of equal or higher
                // cost are dropped.
                if (oldPoint == null) {
                    oldPoint = getPoint(point.getX(), point.getY(), OPEN);
                    if (oldPoint == null)
                        OPEN.addElement(point);
                    else if (oldPoint.getValue() > point.getValue()) {
                        OPEN.removeElement(oldPoint);
                        OPEN.addElement(point);
                    }
                } else if (oldPoint.getValue() > point.getValue()) {
                    CLOSE.removeElement(oldPoint);
                    oldPoint = getPoint(point.getX(), point.getY(), OPEN);
                    if (oldPoint == null)
                        OPEN.addElement(point);
                    else if (oldPoint.getValue() > point.getValue()) {
                        OPEN.removeElement(oldPoint);
                        OPEN.addElement(point);
                    }
                }
            }
            CLOSE.addElement(roadPoint);
        }

        if (roadPoint != null) {
            // CLOSE is reused as a buffer that collects the goal and its ancestors; the loop stops
            // at the start, so the start is left out.
            CLOSE.removeAllElements();
            do {
                CLOSE.addElement(roadPoint);
                roadPoint = roadPoint.getParent();
            } while (roadPoint != null && roadPoint != startRoadPoint);

            // Reversed so the array runs from the first step after the start to the goal.
            RoadPoint[] points = new RoadPoint[CLOSE.size()];
            for (int i = 0; i < points.length; i++) {
                points[i] = (RoadPoint) CLOSE.elementAt(points.length - 1 - i);
            }
            OPEN.removeAllElements();
            CLOSE.removeAllElements();
            return points;
        }else {
            OPEN.removeAllElements();
            CLOSE.removeAllElements();
            return null;
        }
    }

    /**
     * Linear scan by coordinates; returns null if none match.
     */
    private static final RoadPoint getPoint(int x, int y, Vector roadPointSet) {
        for (int i = 0; i < roadPointSet.size(); i++) {
            RoadPoint roadPoint = (RoadPoint) roadPointSet.elementAt(i);
            if (roadPoint.getX() == x && roadPoint.getY() == y)
                return roadPoint;
        }
        return null;
    }
}
