/**
 * Fixed-capacity shape: up to 200 four-value vertices and 200 preallocated edges.
 */
class Objeto
{
	double[][] v = new double[200][4]; // arreglo de vertices
	int numVertex;
	int numEdges;
	Edge[] edge;

	Objeto()
	{
		edge = new Edge[200];
		for (int i=0;i < 200;i++)
			edge[i] = new Edge();
	}
}
