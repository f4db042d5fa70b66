//	Representation of an Edge
	class Edge
	{
		/**
		 * Two ints stored exactly as passed, in the same order.
		 */
		public int a;
		public int b;
		public int v1, v2;
		public Edge() {}
		public Edge(int A, int B)
		{
			a=A;
			b=B;
		}
	}
