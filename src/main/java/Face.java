//	Representation of a Face
	class Face
	{
		/**
		 * Four vertex indices stored exactly as passed, in the same order; z is the depth used to sort.
		 */
		public int a;
		public int b;
		public int c;
		public int d;
		public float z;
		public Face(int A, int B, int C, int D)
		{
			a=A;
			b=B;
			c=C;
			d=D;
		}
	}
