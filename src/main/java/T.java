// Limites minimos y maximos en x e y
class T
{
	int minx;
	int maxx;
	int miny;
	int maxy;
}
