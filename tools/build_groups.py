#!/usr/bin/env python3
"""Builds the animation groups: python3 tools/build_groups.py SRC_DIR OUT_DIR

Each SRC_DIR/<name>.txt becomes OUT_DIR/<name>.bin in the layout that
com.bralavio.animation.AnimationGroupData(DataInputStream) reads.

Source format (UTF-8; '#' starts a comment line; blank lines are skipped):

    anim NAME [NAME ...]
      TIME LAYER [; LAYER ...]
      ...

- `anim` starts an animation; every NAME on the line gets the same frames.
- Each indented line is one frame shown for TIME ticks, made of one or more LAYERs:
      IMAGE X,Y,W,H LX,LY [TRANS]
  IMAGE is a PNG name under /png/, X,Y,W,H the clip rectangle in it, LX,LY where the
  clip is drawn relative to the animation's origin, TRANS a Sprite transform 0-7 (default 0).
  A layer may instead be a collision box:  box ID X,Y,W,H
Equal clips, layers and frames are stored once.
"""
import os
import struct
import sys


def utf(s):
	b = s.encode('utf-8')
	return struct.pack('>H', len(b)) + b


def nums(text, n):
	v = [int(x) for x in text.split(',')]
	if len(v) != n:
		raise ValueError('expected %d numbers: %s' % (n, text))
	return v


def parse(path):
	anims = []  # (names, [(time, [layer or box])])
	with open(path, encoding='utf-8') as f:
		for no, line in enumerate(f, 1):
			s = line.strip()
			if not s or s.startswith('#'):
				continue
			try:
				if s.startswith('anim '):
					anims.append((s.split()[1:], []))
					continue
				time, rest = s.split(None, 1)
				parts = []
				for item in rest.split(';'):
					t = item.split()
					if t[0] == 'box':
						parts.append(('box', int(t[1]), tuple(nums(t[2], 4))))
					else:
						trans = int(t[3]) if len(t) > 3 else 0
						parts.append(('layer', t[0], tuple(nums(t[1], 4)), tuple(nums(t[2], 2)), trans))
				anims[-1][1].append((int(time), parts))
			except (ValueError, IndexError) as e:
				raise SystemExit('%s:%d: %s' % (path, no, e))
	return anims


def build(anims):
	images, clips, layers, boxes, frames = [], [], [], [], []

	def index(table, item):
		if item not in table:
			table.append(item)
		return table.index(item)

	out_anims = []
	for names, fl in anims:
		ids = []
		for time, parts in fl:
			li, bi = [], []
			for p in parts:
				if p[0] == 'box':
					bi.append(index(boxes, (p[1],) + p[2]))
				else:
					clip = index(clips, (index(images, p[1]),) + p[2])
					li.append(index(layers, (clip,) + p[3] + (p[4],)))
			ids.append(index(frames, (tuple(li), tuple(bi), time)))
		for n in names:
			out_anims.append((n, ids))
	b = bytearray()
	sh = lambda *v: struct.pack('>%dh' % len(v), *v)
	b += sh(len(images)) + b''.join(utf(i) for i in images)
	b += sh(len(clips)) + b''.join(sh(*c) for c in clips)
	b += sh(len(layers)) + b''.join(sh(*l) for l in layers)
	b += sh(len(boxes)) + b''.join(sh(*c) for c in boxes)
	b += sh(len(frames))
	for li, bi, time in frames:
		b += sh(len(li), *li) + sh(len(bi), *bi) + sh(time)
	b += sh(len(out_anims))
	for n, ids in out_anims:
		b += utf(n) + sh(len(ids), *ids)
	return bytes(b)


def main(src, out):
	os.makedirs(out, exist_ok=True)
	for name in sorted(os.listdir(src)):
		if name.endswith('.txt'):
			with open(os.path.join(out, name[:-4] + '.bin'), 'wb') as f:
				f.write(build(parse(os.path.join(src, name))))


if __name__ == '__main__':
	if len(sys.argv) != 3:
		raise SystemExit(__doc__)
	main(sys.argv[1], sys.argv[2])
