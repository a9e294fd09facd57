#!/usr/bin/env python3
"""Writes the engine's placeholder drawables (plain solid shapes and swatches, no art) into
src/main/res/drawable, and values/public.xml pinning the numeric drawable ids that
app.picker.DrawableIds, app.picker.grid.IconIds and app.dialog.ResourceIds hold.
Pinned ids are named the way the app's short resource names run (a..z, then a0..a9, a_, aa..az,
b0...), so R.drawable.ng, hx and si fall on their own pinned ids.
Run from the repository root: python3 src/build/engine_placeholders.py"""
import colorsys, math, os, re, struct, zlib

OUT = 'src/main/res/drawable'
ALPHA = '0123456789_abcdefghijklmnopqrstuvwxyz'


def short_name(index):
    if index < 26:
        return chr(97 + index)
    index -= 26
    return chr(97 + index // 37) + ALPHA[index % 37]


def png(name, width, height, pixel):
    """pixel(x, y) -> (r, g, b, a)."""
    rows = b''.join(b'\0' + b''.join(bytes(pixel(x, y)) for x in range(width)) for y in range(height))
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))
    with open(os.path.join(OUT, name + '.png'), 'wb') as f:
        f.write(data)


def inside(kind, u, v):
    """Whether (u, v) in [-1, 1]^2 lies inside shape kind."""
    r, a = math.hypot(u, v), math.atan2(v, u)
    if kind == 0:
        return r < 0.8
    if kind == 1:
        return abs(u) < 0.7 and abs(v) < 0.7
    if kind == 2:
        return v > -0.75 and v < 0.7 and abs(u) < (v + 0.75) * 0.55
    if kind == 3:
        x, y = u / 0.85, -v / 0.85
        return (x * x + y * y - 0.5) ** 3 - x * x * y ** 3 < 0
    if kind == 4:
        return r < 0.35 + 0.45 * (0.5 + 0.5 * math.cos(5 * (a + math.pi / 2)))
    if kind == 5:
        return abs(u) + abs(v) < 0.85
    if kind == 6:
        return (abs(u) < 0.25 and abs(v) < 0.8) or (abs(v) < 0.25 and abs(u) < 0.8)
    if kind == 7:
        return max(abs(u) * 0.866 + abs(v) * 0.5, abs(v)) < 0.75
    if kind == 8:
        return 0.4 < r < 0.85
    return (u / 0.85) ** 2 + (v / 0.5) ** 2 < 1


def shape(name, kind, scale=1.0, ink=(0, 0, 0, 255), ground=(255, 255, 255, 255), size=96):
    def pixel(x, y):
        u = ((x + 0.5) / size * 2 - 1) / scale
        v = ((y + 0.5) / size * 2 - 1) / scale
        return ink if inside(kind, u, v) else ground
    png(name, size, size, pixel)


def swatch(name, rgb, size=32):
    png(name, size, size, lambda x, y: rgb + (255,))


def main():
    os.makedirs(OUT, exist_ok=True)
    src = 'src/main/java/'
    def ids(path, cut=None):
        text = open(src + path).read()
        if cut:
            text = text.split(cut)[0]
        return [int(v) for v in re.findall(r'\b21311\d{5}\b', text)]
    gradients = ids('app/picker/DrawableIds.java')
    shapes = sorted(set(ids('app/picker/grid/IconIds.java')))
    styles = ids('app/dialog/ResourceIds.java', 'dimenIds')
    base = 0x7f070000
    entries = []
    for n, rid in enumerate(gradients):
        name = short_name(rid - base)
        if name == 'hx':
            # the checkerboard tile behind a transparent collage
            png(name, 16, 16, lambda x, y: (204, 204, 204, 255) if (x // 8 + y // 8) % 2 else (255, 255, 255, 255))
        else:
            rgb = colorsys.hsv_to_rgb(n / len(gradients), 0.55 + 0.4 * (n % 2), 0.95 - 0.3 * (n % 3) / 2)
            swatch(name, tuple(int(c * 255) for c in rgb))
        entries.append((name, rid))
    for n, rid in enumerate(shapes):
        name = short_name(rid - base)
        shape(name, n % 10, 1.0 - 0.15 * ((n // 10) % 3))
        entries.append((name, rid))
    for n, rid in enumerate(styles):
        name = short_name(rid - base)
        swatch(name, (40 * n, 120, 200 - 30 * n))
        entries.append((name, rid))
    # art the engine's own views use, by the names they use
    shape('it', 4, ink=(190, 190, 190, 255), ground=(0, 0, 0, 0), size=48)   # empty star
    shape('iu', 4, ink=(255, 193, 7, 255), ground=(0, 0, 0, 0), size=48)     # full star
    for n, name in enumerate(['dw', 'dx', 'dy', 'dz', 'e0']):                 # rating faces 1..5
        shape(name, 0, ink=(220 - 45 * n, 60 + 40 * n, 60, 255), ground=(0, 0, 0, 0), size=64)
    shape('sticker_delete', 6, ink=(211, 47, 47, 255), ground=(255, 255, 255, 255), size=48)
    shape('sticker_edit', 1, ink=(25, 118, 210, 255), ground=(255, 255, 255, 255), size=48)
    shape('sticker_flip', 5, ink=(245, 124, 0, 255), ground=(255, 255, 255, 255), size=48)
    shape('sticker_scale', 2, ink=(56, 142, 60, 255), ground=(255, 255, 255, 255), size=48)
    with open('src/main/res/values/public.xml', 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Made by src/build/engine_placeholders.py:'
                ' the drawable ids the code holds as numbers. -->\n<resources>\n')
        for name, rid in sorted(set(entries), key=lambda e: e[1]):
            f.write('    <public type="drawable" name="%s" id="0x%08x" />\n' % (name, rid))
        f.write('</resources>\n')


if __name__ == '__main__':
    main()
