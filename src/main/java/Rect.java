/**
 * Holds an integer x,y position; toString prints it as "x,y".
 */
class Rect {
    int x, y, w, h;
    
    public Rect(int x1, int y1) {
        x = x1;
        y = y1;
    }
    
    public String toString() {
        return x+","+y;
    }
}
