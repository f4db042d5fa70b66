// Limites minimos y maximos en x e y
class Limites
{
	int minx;
	int maxx;
	int miny;
	int maxy;
}
