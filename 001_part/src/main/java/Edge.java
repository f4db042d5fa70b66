//	Representation of an Edge
	class Edge
	{
		/**
		 * Two ints stored exactly as passed, in the same order.
		 */
		public int a;
		public int b;
		public Edge(int A, int B)
		{
			a=A;
			b=B;
		}
	}
