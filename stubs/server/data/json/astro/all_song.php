{"song": [
  {"id_song": "S001", "name_song": "Morning Light", "id_status": "ST01", "id_version": "1",
   "hangeul": "아침 햇살이 비춰", "romanization": "achim haessari bichwo", "english": "The morning light shines",
   "popular_song": "1"},
  {"id_song": "S002", "name_song": "Night Road", "id_status": "ST02", "id_version": "1",
   "hangeul": "밤길을 걸어", "romanization": "bamgireul georeo", "english": "Walking the night road",
   "popular_song": "0"},
  {"id_song": "S003", "name_song": "Blue Sea", "id_status": "ST01", "id_version": "2",
   "hangeul": "푸른 바다", "romanization": "pureun bada", "english": "Blue sea",
   "popular_song": "0"}
]}
