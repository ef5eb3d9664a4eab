#!/usr/bin/env python3
"""Builds the UI layouts: python3 tools/build_ui.py SRC_DIR OUT_DIR
turns each SRC_DIR/<name>.txt into OUT_DIR/<name>.bin, read by com.brinefen.component.UI.

Binary (.bin, big-endian DataOutputStream, strings writeUTF):
  AnimationGroupData block (images, clips, layers, 0 collisions, frames, animations)
  one component record, the root:
    byte type, UTF label, short x, short y (relative to the parent), payload by type:
    0 Panel       short w, h, short n, n x record
    1 Button      short w, h, short clip, pressedClip, disabledClip, UTF text, font
    2 CheckBox    short w, h, short clip (unticked), tickedClip
    3 Text        short w, h, byte align (0 left, 1 centre, 2 right), UTF text, font
    4 Clip        short w, h, short clip
    5 Animation   short w, h, short animation, short playCount (0 = loops)
    6 Bar         short w, h, byte direction (0 horizontal, 1 vertical), short head, body, tail clip, int colour
    7 ClipDialog  short insetX, insetY, short clip (tiled over the box), Panel payload
    8 ColorDialog short insetX, insetY, int bgColour, int borderColour, Panel payload
    9 Grid        short columns, rows, cellWidth, cellHeight, columnBlank, rowBlank
    10 Tab        short unitLength, h, blank, short clip, selectedClip, font
    11 Page       short w, h, font
    12 List       frame record, bool [split record], short rowHeight, splitBlank,
                  bool [button record, loading record], bool [scroll record]
    13 TextField  short w, h, rowBlank, byte alignX, alignY, bool [scroll record],
                  byte n, n x (UTF tag, font), font
    14 Number     short clip (ten digits side by side), bool fixed [byte digits]
    15 ProgressBar frame record, Bar record, short blank, byte direction (1 grows from the left)
    16 ScrollBar  Bar record (track), Bar record (thumb)
    17 Slider     Button record (knob), ProgressBar record
  clip -1 = none; colours 0xAARRGGBB (alpha 0 = none; 6 hex digits = opaque).
  font := byte kind, 0 system: byte size (MIDP 8 small, 0 medium, 16 large), byte style (MIDP bits);
          1 pixel: byte fontType (/ui/<fontType>.t); then int colour

Text source (.txt, UTF-8; '#' starts a comment; tokens split as a shell does, quote to keep spaces):
  .clip NAME IMAGE X Y W H          a clip: rectangle of /png/IMAGE
  .anim NAME CLIP [CLIP...] [time=N] an animation, one frame (N ticks, default 1) per clip, centred
  TYPE LABEL X Y W H [key=value...]  one component ('-' = empty label); its children (Panel,
                                     ClipDialog, ColorDialog) are the lines indented under it
  @PART TYPE LABEL X Y W H [...]     indented under List/TextField/ProgressBar/ScrollBar/Slider:
                                     a part (List: frame split more loading scroll; TextField: scroll;
                                     ProgressBar: frame bar; ScrollBar: track thumb; Slider: knob bar)
  keys: text= clip= pressed= disabled= on= (CheckBox ticked) align=left|center|right
        valign=top|center|bottom anim= count= dir=h|v (Bar) / 0|1 (ProgressBar) head= body= tail=
        color= inset=X,Y bg= border= cols= rows= cw= ch= cgap= rgap= unit= blank= sel= row=
        splitblank= gap= (TextField row gap) bits= font=sys,small|medium|large,plain|bold|italic,COLOUR
        or font=pixel,TYPE,COLOUR; font.TAG=... (TextField <TAG>run</TAG> fonts).
  W H are ignored where the payload holds no size (Grid, Number, List, ProgressBar, ScrollBar,
  Slider: their size comes from their parts); missing parts are made plain: a ColorDialog frame,
  Bars of solid colour, an empty knob.
"""
import os
import shlex
import struct
import sys

TYPES = ["Panel", "Button", "CheckBox", "Text", "Clip", "Animation", "Bar", "ClipDialog",
	"ColorDialog", "Grid", "Tab", "Page", "List", "TextField", "Number", "ProgressBar",
	"ScrollBar", "Slider"]
CONTAINERS = ("Panel", "ClipDialog", "ColorDialog")
SIZES = {"small": 8, "medium": 0, "large": 16}
STYLES = {"plain": 0, "bold": 1, "italic": 2, "underlined": 4}
ALIGN = {"left": 0, "top": 0, "center": 1, "right": 2, "bottom": 2}


class Out:
	def __init__(self):
		self.b = bytearray()

	def byte(self, v):
		self.b += struct.pack(">b", v)

	def bool(self, v):
		self.b += b"\1" if v else b"\0"

	def short(self, v):
		self.b += struct.pack(">h", v)

	def int(self, v):
		self.b += struct.pack(">i", v if v < 0x80000000 else v - 0x100000000)

	def utf(self, s):
		data = s.encode("utf-8").replace(b"\0", b"\xc0\x80")
		self.short(len(data))
		self.b += data


class Node:
	def __init__(self, toks, where):
		self.where = where
		self.part = toks[0][1:] if toks[0].startswith("@") else None
		if self.part:
			toks = toks[1:]
		if len(toks) < 6 or toks[0] not in TYPES:
			raise SystemExit("%s: want TYPE LABEL X Y W H, got %s" % (where, " ".join(toks)))
		self.type = toks[0]
		self.label = "" if toks[1] == "-" else toks[1]
		self.x, self.y, self.w, self.h = [int(t, 0) for t in toks[2:6]]
		self.keys = {}
		for t in toks[6:]:
			k, _, v = t.partition("=")
			self.keys[k] = v
		self.children = []
		self.parts = {}


class Layout:
	def __init__(self):
		self.images, self.clips, self.clipNames = [], [], {}
		self.anims, self.animNames = [], {}

	def clip(self, name):
		if name in (None, "", "-"):
			return -1
		if name not in self.clipNames:
			raise SystemExit("unknown clip " + name)
		return self.clipNames[name]

	def color(self, v, default):
		if v is None:
			return default
		c = int(v, 16 if not v.startswith("0x") else 0)
		return c if len(v.replace("0x", "")) > 6 else c | 0xff000000

	def font(self, o, spec):
		f = (spec or "sys,medium,plain,0xffffff").split(",")
		if f[0] == "pixel":
			o.byte(1)
			o.byte(int(f[1]))
			o.int(self.color(f[2] if len(f) > 2 else None, 0xffffffff))
		else:
			o.byte(0)
			o.byte(SIZES[f[1] if len(f) > 1 else "medium"])
			style = 0
			for s in (f[2] if len(f) > 2 else "plain").split("+"):
				style |= STYLES[s]
			o.byte(style)
			o.int(self.color(f[3] if len(f) > 3 else None, 0xffffffff))

	def part(self, n, name, default):
		p = n.parts.get(name)
		return p if p else (Node(default.split(), n.where) if default else None)

	def record(self, o, n):
		k = n.keys
		o.byte(TYPES.index(n.type))
		o.utf(n.label)
		o.short(n.x)
		o.short(n.y)
		t = n.type
		if t == "ClipDialog" or t == "ColorDialog":
			ins = k.get("inset", "0,0").split(",")
			o.short(int(ins[0]))
			o.short(int(ins[-1]))
			if t == "ClipDialog":
				o.short(self.clip(k.get("clip")))
			else:
				o.int(self.color(k.get("bg"), 0xff202830))
				o.int(self.color(k.get("border"), 0xff8090a0))
		if t in CONTAINERS:
			o.short(n.w)
			o.short(n.h)
			o.short(len(n.children))
			for c in n.children:
				self.record(o, c)
		elif t == "Button":
			o.short(n.w); o.short(n.h)
			for key in ("clip", "pressed", "disabled"):
				o.short(self.clip(k.get(key)))
			o.utf(k.get("text", ""))
			self.font(o, k.get("font"))
		elif t == "CheckBox":
			o.short(n.w); o.short(n.h)
			o.short(self.clip(k.get("clip")))
			o.short(self.clip(k.get("on")))
		elif t == "Text":
			o.short(n.w); o.short(n.h)
			o.byte(ALIGN[k.get("align", "left")])
			o.utf(k.get("text", ""))
			self.font(o, k.get("font"))
		elif t == "Clip":
			o.short(n.w); o.short(n.h)
			o.short(self.clip(k.get("clip")))
		elif t == "Animation":
			o.short(n.w); o.short(n.h)
			o.short(self.animNames[k["anim"]])
			o.short(int(k.get("count", "0")))
		elif t == "Bar":
			o.short(n.w); o.short(n.h)
			o.byte(1 if k.get("dir", "h") == "v" else 0)
			for key in ("head", "body", "tail"):
				o.short(self.clip(k.get(key)))
			o.int(self.color(k.get("color"), 0xff40a040))
		elif t == "Grid":
			for key in ("cols", "rows", "cw", "ch", "cgap", "rgap"):
				o.short(int(k.get(key, "1" if key in ("cols", "rows") else "0")))
		elif t == "Tab":
			o.short(int(k.get("unit", "60"))); o.short(n.h); o.short(int(k.get("blank", "0")))
			o.short(self.clip(k.get("clip")))
			o.short(self.clip(k.get("sel")))
			self.font(o, k.get("font"))
		elif t == "Page":
			o.short(n.w); o.short(n.h)
			self.font(o, k.get("font"))
		elif t == "List":
			self.record(o, self.part(n, "frame", "ColorDialog - 0 0 %d %d" % (n.w, n.h)))
			for name in ("split",):
				p = n.parts.get(name)
				o.bool(p is not None)
				if p:
					self.record(o, p)
			o.short(int(k.get("row", "40")))
			o.short(int(k.get("splitblank", "0")))
			more = n.parts.get("more")
			o.bool(more is not None)
			if more:
				self.record(o, more)
				self.record(o, n.parts["loading"])
			p = n.parts.get("scroll")
			o.bool(p is not None)
			if p:
				self.record(o, p)
		elif t == "TextField":
			o.short(n.w); o.short(n.h); o.short(int(k.get("gap", "0")))
			o.byte(ALIGN[k.get("align", "left")]); o.byte(ALIGN[k.get("valign", "top")])
			p = n.parts.get("scroll")
			o.bool(p is not None)
			if p:
				self.record(o, p)
			tags = [key for key in k if key.startswith("font.")]
			o.byte(len(tags))
			for key in tags:
				o.utf(key[5:])
				self.font(o, k[key])
			self.font(o, k.get("font"))
		elif t == "Number":
			o.short(self.clip(k.get("clip")))
			o.bool("bits" in k)
			if "bits" in k:
				o.byte(int(k["bits"]))
		elif t == "ProgressBar":
			blank = int(k.get("blank", "2"))
			self.record(o, self.part(n, "frame", "ColorDialog - 0 0 %d %d" % (n.w, n.h)))
			self.record(o, self.part(n, "bar", "Bar - 0 0 0 %d" % max(n.h - 2 * blank, 1)))
			o.short(blank)
			o.byte(int(k.get("dir", "1")))
		elif t == "ScrollBar":
			self.record(o, self.part(n, "track", "Bar - 0 0 %d %d dir=v color=0xff303030" % (n.w, n.h)))
			self.record(o, self.part(n, "thumb", "Bar - 0 0 %d %d dir=v color=0xffc0c0c0" % (n.w, n.h)))
		elif t == "Slider":
			self.record(o, self.part(n, "knob", "Button - 0 0 %d %d" % (n.h, n.h)))
			self.record(o, self.part(n, "bar", "ProgressBar - 0 0 %d %d" % (n.w, n.h)))

	def group(self, o):
		o.short(len(self.images))
		for name in self.images:
			o.utf(name)
		o.short(len(self.clips))
		for c in self.clips:
			for v in c:
				o.short(v)
		# one layer per clip, centred, so a frame of one clip is drawn around the paint point
		o.short(len(self.clips))
		for i, c in enumerate(self.clips):
			for v in (i, -(c[3] // 2), -(c[4] // 2), 0):
				o.short(v)
		o.short(0)
		frames = [(c, time) for _, clips, time in self.anims for c in clips]
		o.short(len(frames))
		for c, time in frames:
			for v in (1, c, 0, time):
				o.short(v)
		o.short(len(self.anims))
		first = 0
		for name, clips, _ in self.anims:
			o.utf(name)
			o.short(len(clips))
			for i in range(len(clips)):
				o.short(first + i)
			first += len(clips)


def build(path):
	lay = Layout()
	roots, stack = [], []
	for no, line in enumerate(open(path, encoding="utf-8-sig"), 1):
		where = "%s:%d" % (path, no)
		toks = shlex.split(line, comments=True)
		if not toks:
			continue
		if toks[0] == ".clip":
			name, image = toks[1], toks[2]
			if image not in lay.images:
				lay.images.append(image)
			lay.clipNames[name] = len(lay.clips)
			lay.clips.append([lay.images.index(image)] + [int(v, 0) for v in toks[3:7]])
			continue
		if toks[0] == ".anim":
			time = [int(t[5:]) for t in toks[2:] if t.startswith("time=")]
			clips = [lay.clip(t) for t in toks[2:] if not t.startswith("time=")]
			lay.animNames[toks[1]] = len(lay.anims)
			lay.anims.append((toks[1], clips, time[0] if time else 1))
			continue
		indent = len(line) - len(line.lstrip(" \t"))
		node = Node(toks, where)
		while stack and stack[-1][0] >= indent:
			stack.pop()
		if not stack:
			roots.append(node)
		elif node.part:
			stack[-1][1].parts[node.part] = node
		else:
			stack[-1][1].children.append(node)
		stack.append((indent, node))
	if len(roots) != 1:
		raise SystemExit("%s: want exactly one root component, got %d" % (path, len(roots)))
	o = Out()
	lay.group(o)
	lay.record(o, roots[0])
	return bytes(o.b)


def main():
	src, out = sys.argv[1], sys.argv[2]
	os.makedirs(out, exist_ok=True)
	for name in sorted(os.listdir(src)) if os.path.isdir(src) else []:
		if name.endswith(".txt"):
			data = build(os.path.join(src, name))
			with open(os.path.join(out, name[:-4] + ".bin"), "wb") as f:
				f.write(data)


if __name__ == "__main__":
	main()
